package app.parking.flow

import android.content.Context
import com.evdatec.R

/**
 * Each index value equals the constant's position, so values()[p.index] returns p.
 * Reordering or inserting constants must keep the two in step.
 */
enum class ParkingPage {
    ACTIVE {
        override val labelResId: Int = R.string.parking_flow_active_sessions

        override val index: Int = 0

    },
    HISTORY {
        override val labelResId: Int = R.string.parking_flow_history

        override val index: Int = 1
    },
    WAITING_LIST {
        override val labelResId: Int = R.string.parking_flow_waiting_list

        override val index: Int = 2
    };

    abstract val labelResId: Int

    abstract val index: Int

    companion object {
        /**
         * The index is used as a position in values(). Anything outside 0..2 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getTitle(index: Int, context: Context): String =
            context.resources.getString(values()[index].labelResId)
    }
}
