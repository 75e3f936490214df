// Stand-in for the AndroidX view-binding library, which no registry here serves: only the member
// that the binding classes call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; getRoot is the layout's outermost view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
