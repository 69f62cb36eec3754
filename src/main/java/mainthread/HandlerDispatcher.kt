package mainthread

import c7.CoroutineDispatcher

/**
 * A CoroutineDispatcher whose tasks run through an Android Handler.
 */
public abstract class HandlerDispatcher : CoroutineDispatcher()
