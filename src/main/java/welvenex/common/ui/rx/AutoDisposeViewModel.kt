/*
 * Makes a ViewModel usable as an AutoDispose scope: a behavior subject holds the current lifecycle
 * event, starting at CREATED and moving to CLEARED in onCleared, and subscriptions bound to it end
 * when CLEARED is emitted. Binding after clearing fails with LifecycleEndedException.
 */
package welvenex.common.ui.rx

import androidx.lifecycle.ViewModel

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes

import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Intended replacement for [androidx.lifecycle.ViewModel] that provides scoping features
 * (like for an activity or a fragment) for AutoDispose.
 */
abstract class AutoDisposeViewModel : ViewModel(), LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {

    /** Lifecycle events for [AutoDisposeViewModel].  */
    enum class ViewModelEvent {
        CREATED,
        CLEARED
    }

    /**
     * Replays the latest event to new subscribers, so peekLifecycle and late scopes see the
     * current state.
     */
    private val lifecycleEvents: BehaviorSubject<ViewModelEvent> =
        BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    override fun lifecycle(): Observable<ViewModelEvent> {
        // hide keeps callers from casting back to the subject and pushing events.
        return lifecycleEvents.hide()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> = CORRESPONDING_EVENTS

    override fun peekLifecycle(): ViewModelEvent? {
        return lifecycleEvents.value
    }

    override fun onCleared() {
        // Emits CLEARED, which ends every scope resolved while the model was CREATED.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
    }

    /**
     * Resolves the end event from the current one, e.g. CREATED maps to CLEARED.
     */
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    companion object {
        private val CORRESPONDING_EVENTS = object : CorrespondingEventsFunction<ViewModelEvent> {
            override fun apply(event: ViewModelEvent): ViewModelEvent {
                return when (event) {
                    ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                    ViewModelEvent.CLEARED -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
                }
            }
        }
    }
}
