/*
 * Records the result of one upload attempt for a batch of stored events and decides what runs
 * next. Status 2 keeps the batch for another try: it raises each event's attempt count, deletes
 * events that reach 16 attempts, and reschedules with the next attempt number. Any other status
 * deletes the batch. Status 1 also stores a next-call time of now plus the backend's wait. Then,
 * if events remain for the transport, a fresh schedule starts at attempt 1. Every field is typed
 * Object and execute casts it to the types taken by the first constructor.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import backend.BackendResponse;

import ams.core.ActiveDialog;
import ams.core.ConversationData;

import transport.store.EventQuery;
import transport.store.EventStore;
import transport.store.NextCallTimeUpdate;
import transport.store.SqliteEventStore;

import transport.sync.DbOperation;

import task.QueueWorker;

import time.SystemTimeClock;

import transport.TransportContext;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class EventBatchTask implements DbOperation {

  public final Object context;
  public final Object result;
  public final Iterable events;
  public final Object transportContext;
  public final int attempt;

  /**
   * Pairs a backend response with the event ids it answered, so that execute can update or delete
   * exactly those rows.
   */
  public EventBatchTask(UploadCoordinator coordinator, BackendResponse response, Iterable eventIds, TransportContext transport, int attemptNumber) {
      this.context = coordinator;
      this.result = response;
      this.events = eventIds;
      this.transportContext = transport;
      this.attempt = attemptNumber;
    }

  /**
   * Fills the same fields with a worker, dialog, queue and conversation data; execute still casts
   * them to UploadCoordinator, BackendResponse and TransportContext.
   */
  public EventBatchTask(QueueWorker worker, ActiveDialog transportContext0, BlockingQueue queue, int i, ConversationData r) {
    this.context = worker;
    this.result = transportContext0;
    this.events = queue;
    this.attempt = i;
    this.transportContext = r;
  }

  @Override
  public final Object execute() {
    UploadCoordinator coordinator = (UploadCoordinator) context;
    BackendResponse response = (BackendResponse) result;
    Iterable eventIds = events;
    TransportContext transport = (TransportContext) transportContext;
    int attemptNumber = attempt;
    Objects.requireNonNull(coordinator);
    // Status 2 is the only outcome that keeps the events.
    if (response.status == 2) {
      EventStore eventStore = coordinator.eventStore;
      SqliteEventStore store = (SqliteEventStore) eventStore;
      Objects.requireNonNull(store);
      // An empty id set skips the SQL entirely, but the reschedule below still happens.
      if (eventIds.iterator().hasNext()) {
        StringBuilder sb = new StringBuilder("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ");
        sb.append(SqliteEventStore.toInClause(eventIds));
        String sql = sb.toString();
        SQLiteDatabase database = store.getDatabase();
        // Both statements share one transaction. If either throws, endTransaction runs without
        // setTransactionSuccessful and neither change is kept.
        database.beginTransaction();
        try {
          SQLiteStatement incrementStatement = database.compileStatement(sql);
          incrementStatement.execute();
          // Runs after the increment, so an event at 15 attempts reaches 16 and is removed in the
          // same step. This rule applies to every stored event, not just this batch.
          SQLiteStatement cleanupStatement = database.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
          cleanupStatement.execute();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
      }
      ((WorkScheduler) coordinator.workScheduler).schedule(transport, attemptNumber + 1, false);
    } else {
      // This delete runs on its own, outside any transaction.
      EventStore eventStore = coordinator.eventStore;
      SqliteEventStore store = (SqliteEventStore) eventStore;
      Objects.requireNonNull(store);
      if (eventIds.iterator().hasNext()) {
        StringBuilder sb2 = new StringBuilder("DELETE FROM events WHERE _id in ");
        sb2.append(SqliteEventStore.toInClause(eventIds));
        store.getDatabase().compileStatement(sb2.toString()).execute();
      }
      if (response.status == 1) {
        EventStore pendingStore = coordinator.eventStore;
        // The next call time is the clock plus the wait; with the clock at 1,000,000 and
        // waitMillis 30,000 it is stored as 1,030,000.
        long waitMillis = response.waitMillis;
        SystemTimeClock clock = (SystemTimeClock) coordinator.clock;
        SqliteEventStore sqliteStore = (SqliteEventStore) pendingStore;
        Objects.requireNonNull(sqliteStore);
        sqliteStore.inTransaction(new NextCallTimeUpdate(clock.getTime() + waitMillis, transport));
      }
      SqliteEventStore queryStore = (SqliteEventStore) coordinator.eventStore;
      Objects.requireNonNull(queryStore);
      // The Boolean is unboxed by the if below, so a null result from the query would throw
      // NullPointerException.
      Boolean found = (Boolean) queryStore.inTransaction(new EventQuery(queryStore, transport, 0));
      if (found) {
        ((WorkScheduler) coordinator.workScheduler).schedule(transport, 1, true);
      }
    }
    return null;
  }
}
