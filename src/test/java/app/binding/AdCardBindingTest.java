/*
 * Robolectric test that inflates AdCardBinding into a FrameLayout. It checks that the root is
 * attached and that the root's direct children match the views the binding exposes.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCardBindingTest {
    @Test
    public void inflatesTheAdCardWithEveryViewBound() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, inflate adds the root to parent, which the next assertion
        // relies on.
        AdCardBinding binding = AdCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);

        ConstraintLayout root = binding.getRoot();
        assertSame(root, parent.getChildAt(0));
        List<View> bound = Arrays.asList(binding.headlineText, binding.adView, binding.iconImage,
                binding.bodyText, binding.guidelineStart, binding.guidelineTop, binding.guidelineEnd,
                binding.priceText, binding.storeText, binding.mediaImage, binding.actionText);
        // The card holds exactly the bound views, each one once.
        assertEquals(bound.size(), root.getChildCount());
        // Only direct children are compared, so a bound view nested inside another child fails
        // this loop.
        for (int i = 0; i < root.getChildCount(); i++) {
            assertTrue(bound.contains(root.getChildAt(i)));
        }
        // An equal distinct count rules out two fields pointing at one view, which the size and
        // contains checks alone would miss.
        assertEquals(bound.size(), bound.stream().distinct().count());
    }
}
