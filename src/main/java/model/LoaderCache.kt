package model

import app.wrapper.TaggedWrapper

/** The cache of the loaders that [owner] creates. */
class LoaderCache(val owner: TaggedWrapper)
