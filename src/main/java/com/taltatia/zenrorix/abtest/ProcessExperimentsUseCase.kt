/*
 * Reconciles incoming experiment participations with the stored "apptimize" experiments on the io
 * scheduler. A matching testId with a changed participated flag sends a tracking event and an
 * update. An unmatched experiment is inserted. The outcome is only logged.
 */
package com.taltatia.zenrorix.abtest

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.TestParticipationChanged

class ProcessExperimentsUseCase(
    val experimentsRepository: ExperimentsHistoryRepository,
    val trackingEventNotifier: TrackingEventNotifier,
    val schedulersProvider: SchedulersProvider

) {
    /**
     * Synchronized guards only the call that sets up the subscription, while the reconciliation
     * runs on the io scheduler, so work from two calls can still overlap.
     */
    @Synchronized
    fun run(actualParticipatedExperiment: List<ExperimentEntity>) {
        experimentsRepository
            .getExperiments("apptimize")
            .doOnSuccess { persistedExperiments ->
                actualParticipatedExperiment.forEach { experiment ->
                    val persistedExperimentOptional = persistedExperiments.firstOrNull { it.testId == experiment.testId }
                    // Only the first stored entry with the same testId is compared, and stored
                    // entries missing from the input are left untouched.
                    persistedExperimentOptional?.let { persistedExperiment ->
                        if (experiment.participated != persistedExperiment.participated) {
                            trackingEventNotifier.notifyEvent(TestParticipationChanged())
                            val updatedExperiment = persistedExperiment.copy(participated = experiment.participated)
                            experimentsRepository.update(updatedExperiment)
                        }
                    } ?: kotlin.run {
                        experimentsRepository.insert(experiment)
                    }
                }
            }
            .subscribeOn(schedulersProvider.io())
            .subscribe({
                Hipster.d("Processed new experiments")
            }, {
                Hipster.e(it).send()
            })

    }
}
