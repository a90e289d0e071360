// Stands in for RxGalleryFinal's RxBusResultDisposable: the subscriber that receives a pick result.
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands one result to onEvent. */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
