package manager

/** A node of the fragment tree. */
interface TreeNode

/** A fragment of the tree. */
open class TreeFragment

/** A fragment of the tree from the support library. */
open class SupportTreeFragment
