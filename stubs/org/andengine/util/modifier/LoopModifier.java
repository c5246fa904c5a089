/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.util.modifier;

/**
 * Runs its modifier again and again: loopCount times, or without end when loopCount is zero or
 * less.
 */
public abstract class LoopModifier<T> extends BaseModifier<T> {

	public static final int LOOP_CONTINUOUS = -1;

	protected final IModifier<T> mModifier;
	protected final int mLoopCount;
	protected final ILoopModifierListener<T> mLoopModifierListener;
	private int mLoop;
	private boolean mLoopStarted;

	/**
	 * This constructor is protected and the class is abstract, unlike AndEngine's LoopModifier,
	 * which is a concrete class built with public constructors.
	 */
	protected LoopModifier(IModifierListener<T> pModifierListener, int pLoopCount,
			ILoopModifierListener<T> pLoopModifierListener, IModifier<T> pModifier) {
		super(pModifierListener);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
		mLoopModifierListener = pLoopModifierListener;
	}

	@Override
	protected float onAdvance(float pSecondsElapsed, T pItem) {
		float remaining = pSecondsElapsed;
		while (remaining > 0 && !hasEnded()) {
			if (!mLoopStarted) {
				mLoopStarted = true;
				if (mLoopModifierListener != null) {
					mLoopModifierListener.onLoopStarted(this, mLoop, mLoopCount);
				}
			}
			float used = mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			if (mLoopModifierListener != null) {
				mLoopModifierListener.onLoopFinished(this, mLoop, mLoopCount);
			}
			mLoop++;
			mLoopStarted = false;
			mModifier.reset();
			if (used <= 0) {
				// A modifier that takes no time would otherwise loop forever within one update.
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	protected boolean hasEnded() {
		return mLoopCount > 0 && mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mLoopStarted = false;
		mModifier.reset();
	}

	public interface ILoopModifierListener<T> {

		void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoopIndex, int pLoopCount);

		void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoopIndex, int pLoopCount);
	}
}
