/*
 * Decides which work ids may run under device constraints by combining seven controllers, all
 * built once in the constructor over the application context. Each controller keeps the set of
 * work ids it tracks and a currentValue. replaceTrackedWork hands the new work to each controller
 * and points it at this tracker. onWorkIdsChanged, the ConstraintListener entry point, filters
 * incoming ids with areAllConstraintsMet and passes the ids that remain to the callback. Each
 * method except the constructor runs under one lock.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.Logger;

import app.work.constraints.controllers.ConstraintController;
import app.work.constraints.controllers.ConstraintListener;
import app.work.constraints.controllers.ConstraintStateController;
import app.work.constraints.controllers.NetworkConnectedController;
import app.work.constraints.controllers.NetworkUnmeteredController;
import app.work.executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

/** Serves a single instance of {@link ConstraintController} per Constraint. */
public final class WorkConstraintsTracker implements ConstraintListener {
  public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

  public final ConstraintsCallback listener;
  public final ConstraintController[] controllers;
  public final Object lock;

  public WorkConstraintsTracker(Context context,TaskExecutor taskExecutor, ConstraintsCallback listener) {
    Context appContext = context.getApplicationContext();
    this.listener = listener;
    this.controllers = new ConstraintController[] {
        new ConstraintStateController(appContext, taskExecutor,  0),
        new ConstraintStateController(appContext, taskExecutor,  1),
        new ConstraintStateController(appContext, taskExecutor,  4),
        new ConstraintStateController(appContext, taskExecutor,  2),
        new ConstraintStateController(appContext, taskExecutor,  3),
        new NetworkConnectedController(appContext, taskExecutor),
        new NetworkUnmeteredController(appContext, taskExecutor)
    };
    lock = new Object();
  }

  /**
   * A controller blocks an id only when its currentValue is known (non-null), counts as
   * constrained and its ids include this one, so an unknown value never blocks. Java monitors are
   * reentrant, so this method can be called from onWorkIdsChanged while that method already holds
   * the lock.
   */
  public final boolean areAllConstraintsMet(String workSpecId) {
    synchronized (lock) {
      for (ConstraintController controller : controllers) {
        if (controller.currentValue != null && controller.isConstrained(controller.currentValue)) {
          if (controller.workSpecIds.contains(workSpecId)) {
            Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
            return false;
          }
        }
      }
      return true;
    }
  }

  public final void onWorkIdsChanged(ArrayList workIds) {
    synchronized (lock) {
      // For example, ids [a, b], where a controller with a constrained value tracks b, give [a];
      // an empty result is still passed on.
      ArrayList allConstraintsMet = new ArrayList();
      for (String workId : (ArrayList<String>)workIds) {
        if (areAllConstraintsMet(workId)) {
          Logger.get().debug(TAG, String.format("Constraints met for %s", workId));
          allConstraintsMet.add(workId);
        }
      }
      if (listener != null) {
        listener.onAllConstraintsMet(allConstraintsMet);
      }
    }
  }

  public final void replaceTrackedWork(Collection workSpecs) {
    synchronized (lock) {
      // Each attached controller is first detached, with its tracker cleared and a refresh with
      // null, before its ids change.
      for (ConstraintController controller : controllers) {
        if (controller.tracker != null) {
          controller.tracker = null;
          controller.refresh(null, controller.currentValue);
        }
      }
      for (ConstraintController controller : controllers) {
        controller.replaceWorkSpecIds(workSpecs);
      }
      // Only after every controller holds the new ids is each one reattached and refreshed with
      // this tracker and its current value.
      for (ConstraintController controller : controllers) {
        if (controller.tracker != this) {
          controller.tracker = this;
          controller.refresh(this, controller.currentValue);
        }
      }
    }
  }

  public final void reset() {
    synchronized (lock) {
      for (ConstraintController controller : controllers) {
        // Controllers that already have no ids are skipped, so onConstraintNotMet fires only for
        // those that just lost their ids.
        if (!controller.workSpecIds.isEmpty()) {
          controller.workSpecIds.clear();
          controller.trackCallback.onConstraintNotMet(controller);
        }
      }
    }
  }
}
