/*
 * Callback pair that reports an ad request's result or error message, tagged by request code.
 */
package app.ads2;

public interface AdResponseCallback {

    void onSuccess(int requestCode,Object response);

    void onFailure(int requestCode,String errorMessage);

}
