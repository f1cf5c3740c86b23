package core

/** A reference to [owner], tagged with the kind of data it stands for. */
class TaggedRef(val kind: Int, val owner: Any)
