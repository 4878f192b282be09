/*
 * Subclasses the AndroidX FileProvider without adding or overriding anything, so it behaves
 * exactly like FileProvider.
 */
package cn.callazo.jucat.app.dialog;

import androidx.core.content.FileProvider;

public class ODFileProvider extends FileProvider {

}
