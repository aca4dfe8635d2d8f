package app.ui.mapping

/**
 * The sales channel a reservation request names (its customer flow type): park now, prepaid card,
 * monthly and reserve in advance.
 */
enum class ApiChannel(val value: String) {
    PNW("PNW"),
    PPC("PPC"),
    MNY("MNY"),
    RAD("RAD")
}
