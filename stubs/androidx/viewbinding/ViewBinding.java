/*
 * Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: a small working
 * replacement written from the generated binding classes that implement it.
 */
package androidx.viewbinding;

import android.view.View;

/** A binding of a layout's views; getRoot is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
