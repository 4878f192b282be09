/** Stand-in for Matisse (not served): image engine type; the system picker loads its own thumbnails, so it has no members. */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
