/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

/**
 * Unlike AndEngine's LoopEntityModifier, this stub has no constructor that takes only a modifier
 * and a loop count.
 */
public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		this(null, LOOP_CONTINUOUS, null, pEntityModifier);
	}

	public LoopEntityModifier(IEntityModifierListener pEntityModifierListener, int pLoopCount,
			ILoopEntityModifierListener pLoopEntityModifierListener, IEntityModifier pEntityModifier) {
		super(pEntityModifierListener, pLoopCount, pLoopEntityModifierListener, pEntityModifier);
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier((IEntityModifierListener) mModifierListener, mLoopCount,
				(ILoopEntityModifierListener) mLoopModifierListener,
				((IEntityModifier) mModifier).deepCopy());
	}

	public interface ILoopEntityModifierListener extends LoopModifier.ILoopModifierListener<IEntity> {
	}
}
