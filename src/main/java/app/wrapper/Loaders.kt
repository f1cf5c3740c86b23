package app.wrapper

import core.TaggedRef

/** Loads a model's data. */
interface Loader

/** The registry that loader factories build their loaders for. */
interface LoaderRegistry

/** Builds a [Loader] for a registry. */
interface LoaderFactory {
    fun create(registry: LoaderRegistry): Loader
}

/** A loader of the data that [ref] stands for. */
class DataLoader(val kind: Int, val ref: TaggedRef) : Loader
