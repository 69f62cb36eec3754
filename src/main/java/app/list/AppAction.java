/*
 * The actions an app list row can request from its callback: launching or removing the app.
 */
package app.list;

public enum AppAction {
    LAUNHC_APP,
    REMOVE_APP;

    private AppAction() {
    }
}
