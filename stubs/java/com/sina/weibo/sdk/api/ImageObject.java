/*
 * Stand-in for the Weibo SDK's ImageObject (com.sina.weibo.sdk.api): the served SDK loads a native
 * library at registration that cannot load on the JVM. Holds the picture of a share as PNG bytes.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    public byte[] imageData;

    public void setImageData(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
