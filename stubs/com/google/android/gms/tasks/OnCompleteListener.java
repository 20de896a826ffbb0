// Replacement for the OnCompleteListener of Google Play services' Task API.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
