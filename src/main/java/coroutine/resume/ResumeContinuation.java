package coroutine.resume;

import app.coroutine.RemoteDataSource;

import app.error.MessageException;

import ke.c_2;

public final class ResumeContinuation extends c_2 {
    public int state;
    public RemoteDataSource owner;
    public Object result;
    public final RemoteDataSource parent;

    public ResumeContinuation(RemoteDataSource repository, c_2 continuation) {
        super(continuation);
        this.parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws MessageException {
        this.result = $result;
        // This sets the sign bit, so a state of 0 becomes 0x80000000. It flags that this
        // continuation is being resumed.
        this.state |= Integer.MIN_VALUE;
        return parent.fetchLanguages(null, null, this);
    }
}
