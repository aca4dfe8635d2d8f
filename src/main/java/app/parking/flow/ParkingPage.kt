package app.parking.flow

import android.content.Context
import com.evdatec.R

/**
 * Each getIndex value equals the constant's position, so values()[p.getIndex()] returns p.
 * Reordering or inserting constants must keep the two in step.
 */
enum class ParkingPage {
    ACTIVE {
        override fun getLabelResId(): Int = R.string.parking_flow_active_sessions

        override fun getIndex(): Int = 0

    },
    HISTORY {
        override fun getLabelResId(): Int = R.string.parking_flow_history

        override fun getIndex(): Int = 1
    },
    WAITING_LIST {
        override fun getLabelResId(): Int = R.string.parking_flow_waiting_list

        override fun getIndex(): Int = 2
    };

    abstract fun getLabelResId(): Int

    abstract fun getIndex(): Int

    companion object {
        /**
         * The index is used as a position in values(). Anything outside 0..2 throws
         * ArrayIndexOutOfBoundsException.
         */
        fun getLabel(index: Int, context: Context): String =
            context.resources.getString(values()[index].getLabelResId())
    }
}
