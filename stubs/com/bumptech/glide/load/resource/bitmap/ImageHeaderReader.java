// Stand-in: glide's image header Reader, which the library keeps private: one byte, big-endian
// 16 bits, and a skip.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

public interface ImageHeaderReader {
    int getUInt8() throws IOException;

    int getUInt16() throws IOException;

    long skip(long byteCount) throws IOException;
}
