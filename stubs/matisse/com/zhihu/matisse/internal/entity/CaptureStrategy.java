// Stand-in for Matisse's CaptureStrategy.
package com.zhihu.matisse.internal.entity;

/**
 * Where photos taken with the camera would be stored: public or private storage, shared through the
 * FileProvider of the given authority.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
