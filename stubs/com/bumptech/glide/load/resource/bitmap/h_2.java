// Stand-in: glide's image header Reader under the app's obfuscated names (j = one byte,
// e = big-endian 16 bits, b = skip).
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

public interface h_2 {
    int j() throws IOException;

    int e() throws IOException;

    long b(long byteCount) throws IOException;
}
