/*
 * Holds one tracker per constraint, and by default each is built from the application context and
 * a shared task executor.
 */
package app.work.constraints

import android.content.Context
import app.work.executor.TaskExecutor
import app.work.state.NetworkState

class ConstraintTrackers @JvmOverloads constructor(
    context: Context,
    taskExecutor: TaskExecutor,
    val batteryChargingTracker: ConstraintTracker<Boolean> = BatteryChargingTracker(context.applicationContext, taskExecutor),
    val batteryNotLowTracker: BatteryNotLowTracker = BatteryNotLowTracker(context.applicationContext, taskExecutor),
    val networkStateTracker: ConstraintTracker<NetworkState> = NetworkStateTracker(context.applicationContext, taskExecutor),
    val storageNotLowTracker: ConstraintTracker<Boolean> = StorageNotLowTracker(context.applicationContext, taskExecutor)
)
