package sheet

/** Works out where the edges of a side sheet lie. */
interface SheetEdgeDelegate
