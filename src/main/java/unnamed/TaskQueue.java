/*
 * Collects work as Kotlin Function0 tasks, each holding its call arguments and handing off to a
 * Mapper, a ScheduleTarget, a Producer or the state's delay, then runs them in shuffled order from
 * run. Every task works against one ResultState built from the completion continuation, and run
 * returns that state's getOrThrow. Tasks must be enqueued before run, which walks the list once. A
 * Throwable from any task stops the walk and is stored in the state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.PublishedApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * <p> Collects tasks and runs them in random order, recording the outcome in
 * a shared result state.
 */
@PublishedApi
public final class TaskQueue<R> implements Pipeline<R> {

  @NotNull
  public final ArrayList<Function0<Unit>> tasks;
  @NotNull
  public final ResultState<R> state;

  public TaskQueue(@NotNull Continuation<? super R> completion) {
    this.state = new ResultState<>(completion);
    this.tasks = new ArrayList<>();
  }

  /**
   * Runs the queued tasks in random order unless the state is already done,
   * then returns the state's result.
   */
  @PublishedApi
  public final @Nullable Object run() {
    // When isDone reports true, no task runs and only the state's result is returned.
    if (!state.isDone()) {
      try {
        // Shuffles the list in place, so no order between tasks can be relied on: three tasks may
        // run in any of six orders.
        Collections.shuffle(tasks);

        for (Function0<Unit> task : tasks) {
          // The first task to throw ends the loop, and the remaining tasks are not invoked.
          task.invoke();
        }
      } catch (Throwable t) {
        state.setException(t);
      }
    }

    return state.getOrThrow();
  }

  @Override
  public <P, Q> void enqueueMap(
      @NotNull Mapper<? super P, ? extends Q> mapper,
      P value,
      @NotNull Function2<? super Q, ? super Continuation<? super R>, ?> invoke
  ) {
    // Each task class is a Kotlin Lambda of arity 0 (super(0)) that captures the method's
    // arguments; invoke returns Unit.INSTANCE, as Function0<Unit> expects.
    final class MapTask extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
      }

      public final void doInvoke() {
        // Passes the shared state, so the mapper's outcome lands in the same state that run reads.
        mapper.map(getState(), value, invoke);
      }

      public MapTask() {
        super(0);
      }
    }

    tasks.add(new MapTask());
  }

  @Override
  public void enqueueOn(
      @NotNull ScheduleTarget target,
      @NotNull Function1<? super Continuation<? super R>, ?> block
  ) {
    final class ScheduleTask extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
      }

      public final void doInvoke() {
        target.schedule(getState(), block);
      }

      public ScheduleTask() {
        super(0);
      }
    }

    tasks.add(new ScheduleTask());
  }

  public final @NotNull ResultState<R> getState() {
    return state;
  }

  @PublishedApi
  public final void fail(@NotNull Throwable cause) {
    state.setException(cause);
  }

  public final @NotNull ArrayList<Function0<Unit>> getTasks() {
    return tasks;
  }

  @Override
  public void enqueueDelayed(
      long delayMillis,
      @NotNull Function1<? super Continuation<? super R>, ?> invoke
  ) {
    final class DelayTask extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
      }

      public final void doInvoke() {
        getState().delay(delayMillis, invoke);
      }

      public DelayTask() {
        super(0);
      }
    }

    tasks.add(new DelayTask());
  }

  @Override
  public <P, Q> void map(
      @NotNull Mapper<? super P, ? extends Q> mapper,
      @NotNull Function2<? super Q, ? super Continuation<? super R>, ?> invoke
  ) {
    // Adds nothing here itself; it delegates to Pipeline.Defaults and passes this queue.
    Pipeline.Defaults.map(this, mapper, invoke);
  }

  @Override
  public <Q> void consume(
      @NotNull Producer<? extends Q> producer,
      @NotNull Function2<? super Q, ? super Continuation<? super R>, ?> fn
  ) {
    final class ConsumeTask extends Lambda implements Function0 {

      @Override
      public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
      }

      public final void doInvoke() {
        // The producer gets the shared state together with fn, in the same way as the other task
        // kinds.
        producer.produce(getState(), fn);
      }

      public ConsumeTask() {
        super(0);
      }
    }

    tasks.add(new ConsumeTask());
  }
}
