/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.util.modifier;

/**
 * Calls the listener's onModifierStarted once, at the first update, and onModifierFinished once,
 * at the update in which the modifier ends. reset() makes it start over.
 */
public abstract class BaseModifier<T> implements IModifier<T> {

	/**
	 * Holds one listener, fixed at construction, where AndEngine's BaseModifier keeps a list that
	 * listeners can be added to and removed from.
	 */
	protected final IModifierListener<T> mModifierListener;
	private boolean mStarted;
	private boolean mFinished;
	/**
	 * Starts false in this stub, unlike AndEngine, where it starts true.
	 */
	private boolean mAutoUnregisterWhenFinished;

	protected BaseModifier(IModifierListener<T> pModifierListener) {
		mModifierListener = pModifierListener;
	}

	@Override
	public final float onUpdate(float pSecondsElapsed, T pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
			if (mModifierListener != null) {
				mModifierListener.onModifierStarted(this, pItem);
			}
		}
		float secondsUsed = onAdvance(pSecondsElapsed, pItem);
		if (hasEnded()) {
			mFinished = true;
			if (mModifierListener != null) {
				mModifierListener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	/** Called at the first update, before the listener hears of the start. */
	protected void onModifierStarted(T pItem) {
	}

	/** Does up to the given seconds of work and returns the seconds used. */
	protected abstract float onAdvance(float pSecondsElapsed, T pItem);

	protected abstract boolean hasEnded();

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mStarted = false;
		mFinished = false;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}
}
