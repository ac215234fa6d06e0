/*
 * Takes the view at adView.a.g out of adView, passes eventName and failureEvent to adView.a.a,
 * then nulls adView.a. The null comes last because both earlier steps read adView.a.
 */
package app.webview;

public final class ViewRemovalTask implements Runnable {

    public final com.ironsource.sdk.c.a_2 adView;
    public final String eventName;
    public final String failureEvent;
    
    public ViewRemovalTask(
            com.ironsource.sdk.c.a_2 adView, 
            String eventName, 
            String failureEvent) {

        this.adView = adView;
        this.eventName = eventName;
        this.failureEvent = failureEvent;
    }

    @Override
    public final void run() {
    
        adView.removeView(adView.a.g);
        adView.a.a(eventName, failureEvent);
        adView.a = null;
    }
}
