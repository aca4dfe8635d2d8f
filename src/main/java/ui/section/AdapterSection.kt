package ui.section

/** Base class of the list sections that are classes of their own. */
abstract class AdapterSection : ui.event.AdapterSection
