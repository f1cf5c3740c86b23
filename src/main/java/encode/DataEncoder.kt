package encode

import java.io.File

/** Writes data to a file; false when it could not. */
interface DataEncoder {
    fun writeStreamToFile(data: Any, file: File, options: EncodeOptions?): Boolean
}

/** Options handed to a [DataEncoder]. */
class EncodeOptions
