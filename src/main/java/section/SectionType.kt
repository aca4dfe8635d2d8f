package section

/** The car-park list sections of the map: the user's favourites, recents, search results and those nearby. */
enum class SectionType {
    FAVOURITE,
    RECENT,
    SEARCH,
    NEARBY
}
