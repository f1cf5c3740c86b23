package loader

import app.wrapper.Loader
import app.wrapper.TaggedWrapper

/** A loader that works through the wrapper it holds. */
class WrapperLoader(val wrapper: TaggedWrapper) : Loader
