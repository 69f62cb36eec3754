package mainthread

import c7.y_2

/**
 * A y_2 whose tasks run through an Android Handler.
 */
public abstract class d_2 : y_2()
