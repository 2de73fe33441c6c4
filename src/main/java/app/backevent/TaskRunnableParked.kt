/*
 * Runs one of two database jobs on the given task, chosen by kind, and returns Unit; any other
 * kind returns the task itself. Kind 8 checks a work chain for cycles, then validates and enqueues
 * it in one database transaction, and runs the schedulers only after the commit. Kind 9 cancels
 * pending platform jobs, resets stored work state with one update statement in its own
 * transaction, and schedules again. In both kinds scheduling comes last, so the schedulers read
 * the state the database now holds.
 */
package app.backevent

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dk.zenmero.R
import dk.zenmero.favoritesconfiguration.FavoritesConfigurationFragment
import dk.zenmero.intro.LoginOrCreateBottomDialogFragment
import dk.zenmero.login.LoginBottomDialogFragment
import dk.zenmero.news.NewsFragment
import dk.zenmero.profile.ProfileFragment
import enqueue.ContinuationEnqueuer
import jobs.JobSchedulerHelper
import jobs.JobSchedulerProvider
import navigation.NavigationHelper
import tracking.TrackingHelper
import user.UserViewModel
import work.WorkChain
import work.WorkRuntime
import work.WorkSchedulers

/**
 * TaskRunnable's kinds that wait for classes not built yet: 8 and 9 are WorkManager's own
 * (enqueue a work chain, reschedule).
 * Each moves back into invoke()'s when once it builds.
 */
internal fun TaskRunnable.invokeParked(task: Any?, kind: Int): Any? {
        return when (kind) {
            8 -> (task as WorkChain).run {
                // Checked before the database is touched. A cyclic chain throws and nothing is
                // enqueued.
                if (WorkChain.hasCycles(this, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles ($this)")
                }

                // workDatabase and configuration are read once, so the transaction and the later
                // schedule call use the same objects.
                val workManager = workManager
                val workDatabase = workManager.workDatabase
                val configuration = workManager.configuration
                // Validation and enqueueing share one transaction. If either throws,
                // setTransactionSuccessful is skipped and nothing is committed.
                workDatabase.beginTransaction()
                // enqueued is assigned only inside the try. If anything there throws, the
                // exception leaves this branch before enqueued is read.
                val enqueued: Boolean
                try {
                    NavigationHelper.validateContinuation(workDatabase, configuration, this)
                    enqueued = ContinuationEnqueuer.processContinuation(this)
                    workDatabase.setTransactionSuccessful()
                } finally {
                    workDatabase.endTransaction()
                }
                // Schedulers run only after the commit, and only when processContinuation reports
                // work enqueued.
                if (enqueued) {
                    WorkSchedulers.schedule(
                        configuration,
                        workManager.workDatabase,
                        workManager.schedulers
                    )
                }
                Unit
            }
            9 -> {
                (task as WorkRuntime).let {
                    val context: Context = it.context
                    // Cancel every pending job, reset the scheduled state and schedule again
                    if (Build.VERSION.SDK_INT >= 34) {
                        // On API 34 and up, JobSchedulerProvider cancels all jobs first. On every
                        // version, the loop below then cancels each pending job the helper still
                        // lists.
                        JobSchedulerProvider.get(context).cancelAll()
                    }
                    val jobScheduler = context.getSystemService(
                        Context.JOB_SCHEDULER_SERVICE
                    ) as JobScheduler?
                    val pendingJobs: List<JobInfo>? = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                    // A null or empty list leaves nothing to cancel.
                    if (pendingJobs != null && !pendingJobs.isEmpty()) {
                        for (jobInfo in pendingJobs) {
                            JobSchedulerHelper.cancelJob(jobScheduler, jobInfo.id)
                        }
                    }
                    // The reset uses the WorkRuntime's own database, the same one passed to
                    // schedule at the end.
                    val workDatabase = it.workDatabase
                    val workSpecDao = workDatabase.u()
                    val database = workSpecDao.database
                    // Room throws here if called inside a suspending transaction.
                    database.assertNotSuspendingTransaction()
                    val resetStatement = workSpecDao.resetStatement
                    val statement = resetStatement.acquire()
                    // The statement goes back to resetStatement even when the update or the
                    // transaction fails.
                    try {
                        database.beginTransaction()
                        try {
                            // setTransactionSuccessful is reached only if the update does not
                            // throw, so a failed update is rolled back by endTransaction.
                            statement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        resetStatement.release(statement)
                    }
                    // Scheduling runs again from the reset database state.
                    WorkSchedulers.schedule(it.configuration, workDatabase, it.schedulers)
                }
                Unit
            }
            else -> task
        }
}
