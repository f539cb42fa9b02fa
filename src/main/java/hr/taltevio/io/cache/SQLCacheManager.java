/*
 * Implements CacheManager on SQLCacheDatabase, deferring writes to a bounded queue of WriteCommit
 * objects. put and putWithExpiry stamp the times and enqueue a commit, first dropping a queued
 * commit for the same method and URL. A single worker thread drains the queue into the database,
 * and a scheduled pool runs a CacheRunnable for this manager every cleanPeriod. getEntry trims the
 * database, then checks the queue before the database, so a pending update or removal wins over
 * the stored row. setContext must precede database use, and start must run before queued commits
 * are applied.
 */
package hr.taltevio.io.cache;

import android.content.Context;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import hr.taltevio.io.HttpMethod;
import hr.taltevio.io.Logger;

public class SQLCacheManager extends CacheManager {

    private ScheduledThreadPoolExecutor executor;

    /**
     * Holds at most queueCapacity (10) commits; when it is full, enqueue drops the new commit and
     * returns false.
     */
    @SuppressWarnings("rawtypes")
    ArrayBlockingQueue commitQueue;

    // cleaner daemon
    private int poolSize = 1;

    private int queueCapacity = 10;
    /**
     * Read by the worker loop on its own thread, hence volatile.
     */
    volatile boolean started = false;
    private Thread worker;
    SQLCacheDatabase database;
    private Context context;
    /**
     * 30 seconds between scheduled runs.
     */
    private long cleanPeriod = 30 * 1000L;

    /**
     * {@code trimPercent} is used to determine used space restriction for cache entries. (below some
     * percentage of free space)
     */
    int trimPercent;

    private final Object lock = new Object();

    public SQLCacheManager() {
        database = new SQLCacheDatabase();
        commitQueue = new ArrayBlockingQueue(queueCapacity);
    }

    /**
     * A CLEAR empties the whole queue. An UPDATE or REMOVE drops only the first queued UPDATE or
     * REMOVE with the same method and URL; a CLEAN removes nothing. Since every UPDATE and REMOVE
     * passes through here, the queue holds at most one such commit per key when enqueue is not
     * called concurrently.
     */
    @SuppressWarnings("unchecked")
    private void removeConflicts(WriteCommit commit) {
        WriteCommit wc;
        CacheEntry entry;
        WriteCommit[] queueArray;
        switch (commit.getType()) {
            case CLEAR:
                Logger.logNetwork("clearWriteQueue()");
                commitQueue.clear();
                break;

            case REMOVE:
            case UPDATE:
                entry = commit.getEntry();
                Logger.logNetwork("removeConflictingUpdateOrRemove()");
                if (entry != null) {
                    // Scans a snapshot while the worker may be taking from the queue; remove(wc)
                    // does nothing if the worker has already taken that commit.
                    queueArray = (WriteCommit[]) commitQueue.toArray(new WriteCommit[0]);
                    int i;
                    for (i = 0; i < queueArray.length; i++) {
                        wc = queueArray[i];
                        if (wc.conflictsWith(entry)) {
                            commitQueue.remove(wc);
                            break;
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
	private boolean enqueue(WriteCommit commit) {
        Logger.logNetwork("addCommitToQueue( "+commit.getType()+")");
        removeConflicts(commit);
        boolean failed = true;
        try {
            commitQueue.add(commit);
            failed = false;
        } catch (IllegalStateException ise) {
        }
        return !failed;
    }

    @Override
    public final CacheEntry getEntry(final HttpMethod method, final String url) {
        // With trimPercent at its default of 0, this trim evicts only once the stored total
        // exceeds maxSize. It runs on the caller's thread before every lookup.
        database.trim(trimPercent);
        try {
            // Snapshot of the pending commits, oldest first.
            final WriteCommit[] copy = (WriteCommit[]) commitQueue.toArray(new WriteCommit[0]);
            
            CacheEntry updatedEntry = findUpdatedEntry(method, url, copy.length, copy);
            if(updatedEntry != null){
                return updatedEntry;
            }            
            
            final CacheEntry dbEntry = database.getEntry(method, url);
            if (dbEntry != null) {
                if (dbEntry.getData() == null) {
                    enqueue(new WriteCommit(CommitType.REMOVE, dbEntry));
                } else {
                    return dbEntry;
                }
            }
        } catch (CacheError e) {
        }
        return null;
    }

    /**
     * Walks the commits oldest first. The first matching UPDATE returns its in-memory entry. A
     * matching REMOVE or any CLEAR throws CacheError, so getEntry returns null without reading the
     * database. CLEAN and non-matching commits are skipped, and null means the database decides.
     */
    private CacheEntry findUpdatedEntry (final HttpMethod method, final String url, final int length,  final WriteCommit[]  copy) throws CacheError {
        for (int i = 0; i < length; i++) {
            WriteCommit commit = copy[i];
            switch (commit.getType()) {
                case UPDATE:
                    if (commit.matches(method, url)) {
                        return commit.getEntry();
                    }
                    break;
                case REMOVE:
                    if (commit.matches(method, url)) {
                        throw new CacheError();
                    }
                    break;
                case CLEAR:
                    throw new CacheError();
                default:
                	break;
                }
        }
        return null;
    }

    @Override
    public final void start() {
        // Set before the worker starts, so its loop does not exit at once on an empty queue.
        started = true;
        executor = new ScheduledThreadPoolExecutor(poolSize);
        // Initial delay 0, so the first run happens as soon as the pool thread is ready, then
        // every cleanPeriod milliseconds.
        executor.scheduleAtFixedRate(new CacheRunnable(this), 0, cleanPeriod, TimeUnit.MILLISECONDS);
        worker = new Thread(new CacheWorker());
        worker.start();
    }

    @Override
    public final void setContext(Context c) {
        this.context = c;
        database.setContext(c);
    }

    @Override
    public final void put (final CacheEntry entry) {
        entry.setLastUsed(System.currentTimeMillis());
        if (enabled) {
            entry.setExpires(System.currentTimeMillis() + defaultExpiry);
        }
        enqueue(entry.isRevalidatable() ? new WriteCommit(CommitType.UPDATE, entry) : new WriteCommit(CommitType.REMOVE, entry));
    }

    @Override
    public final void putWithExpiry (final CacheEntry entry, final long expiry) {
        entry.setLastUsed(System.currentTimeMillis());
        entry.setExpires(System.currentTimeMillis() + expiry);

        enqueue(new WriteCommit(CommitType.UPDATE, entry));
    }

    /**
     * Queues a trim for the worker thread; only a later CLEAR removes a queued CLEAN.
     */
    public final void clean() {
        enqueue(new WriteCommit(CommitType.CLEAN, null));
    }

    /**
     * Signals that a queued commit hides the stored entry.
     */
    private class CacheError extends Exception {
    }

    /**
     * Thread responsible for making disk writes.
     */
    @SuppressWarnings("unchecked")
	private class CacheWorker implements Runnable {

        /**
         * Loops while started is set or commits remain. take blocks on an empty queue, and an
         * interrupt is swallowed, so the loop re-checks its condition and waits again.
         */
        public void run() {
            Logger.logNetwork("CacheWorker running");
            while(started || !commitQueue.isEmpty()){
                try {
                    WriteCommit commit = (WriteCommit)commitQueue.take();
                    switch(commit.getType()){
                        case UPDATE:
                            // Applies commits one at a time in queue order and ignores the boolean
                            // results from the database.
                            database.put(commit.getEntry());
                            break;
                        case REMOVE:
                            database.remove(commit.getEntry());
                            break;
                        case CLEAN:
                            database.trim(trimPercent);
                            break;
                        case CLEAR:
                        	database.clear();
                        	break;
                        default:
                        	break;
                    }
                } catch (InterruptedException e) {
                    // interrupted
                }
            }
            Logger.logNetwork("stopping cache thread");
        }
    }
}
