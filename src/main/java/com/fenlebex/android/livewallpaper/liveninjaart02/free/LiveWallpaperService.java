/*
 * Runs an AndEngine live wallpaper. It stacks seven art-layer sprites over a background art sprite
 * and a full-screen colored rectangle, and fades the layers in one after another before showing
 * the finished art. onCreateResources packs the images into texture atlases and stores their
 * regions in textureMap, which onCreateScene and the effect builders read by name. onResumeGame
 * resets the settings flags and then loads them from SharedPreferences. Each onSurfaceChanged
 * rescales the art to the surface height, rebuilds the particle effects from those flags through
 * setEffects, and restarts the reveal with drawArt(0). From then on, modifier listeners and small
 * AsyncTask classes drive every animation step, and scene detaches are done while holding the
 * engine lock.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.andengine.engine.Engine.EngineLock;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier.ILoopEntityModifierListener;
import org.andengine.entity.modifier.MoveByModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.OffCameraExpireParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseQuartIn;

/**
 * The wallpaper service and the game callbacks share one instance, so the sprite, modifier and
 * particle fields below are the state that the lifecycle callbacks, modifier listeners and tasks
 * all read and replace.
 */
public class LiveWallpaperService extends BaseLiveWallpaperService{

    /**
     * Static and not final: these start at 512x768 for the camera built in onCreateEngineOptions
     * and for coloredRect, and onSurfaceChanged then overwrites them with the surface's pixel
     * size. Emitters built later by the make*Particle methods use the overwritten values.
     */
    private static int CAMERA_WIDTH = 512;
    private static int CAMERA_HEIGHT = 768;
    
	/**
	 * Z-index values, where a higher value draws on top. They take effect only after
	 * mScene.sortChildren(), which onSurfaceChanged and showLine01Anim call. The reveal layers (6)
	 * sit above the finished art (5), which sits above the background art (4).
	 */
	private static final int LAYER_BACK = 0;
	private static final int LAYER_BACK_SPRITE = 1;
	private static final int LAYER_LINE = 2;
	private static final int LAYER_LINE_COVER = 3;
    private static final int LAYER_ART_BG = 4;
    private static final int LAYER_ART_ORIGINAL = 5;
    private static final int LAYER_ART = 6;
    private static final int LAYER_FRONT_SPRITE = 7;
    private static final int LAYER_CLOUD = 8;
    private static final int LAYER_SNOW = 9;
    private static final int LAYER_FRONT_TEXT = 10;
    
    /**
     * Name of the private preferences file that getSharedPref opens and loadData reads.
     */
    public static final String SHARED_PREFS_NAME = ".artLive02Freesettings";

    /**
     * Mode values passed to makeSnowParticle and makeCloudParticle. Only NIGHT_MODE is tested
     * there, so any other value takes the plain-blend branch.
     */
    private static final int DAY_MODE = 2;
    private static final int NIGHT_MODE = 1;

    /**
     * Animation ids that DrawTextTask, RemoveText1Task and RemoveText1Task2 switch on to pick the
     * seven-sprite set (ANIM_TEXT1) or the nine-sprite set (ANIM_TEXT2).
     */
    private static final int ANIM_TEXT1 = 1;
    private static final int ANIM_TEXT2 = 2;
    private static final int ANIM_YINYANG2 = 3;

    /**
     * Texture regions keyed by the names put in onCreateResources. A lookup of any other key
     * returns null. onGameDestroyed clears the map and sets it to null.
     */
    private Map<String, TextureRegion> textureMap = null;
    
	/**
	 * Size of one art texture region and sprite. The atlases stack regions vertically at multiples
	 * of PIC_HEIGHT, and onSurfaceChanged sets scaleVal = surface height / PIC_HEIGHT, so the art
	 * always fills the surface height.
	 */
	private static float PIC_WIDTH = 224;
	private static float PIC_HEIGHT = 450;

	/**
	 * Created in onCreateEngineOptions, resized in onSurfaceChanged, and passed to
	 * OffCameraExpireParticleModifier so that snow and cloud particles expire once they leave it.
	 */
	private Camera mCamera;

	/**
	 * The seven reveal layers in reveal order. Each sprite's tag equals its index, which
	 * makePicModifier1's listener relies on when it calls drawArt(tag + 1).
	 */
	private ArrayList<Sprite> picList;
	/**
	 * The finished art fades in at the end of each reveal run. picBGSprite is never faded by the
	 * reveal, so it stays visible beneath the layers.
	 */
	private Sprite originalSprite = null;
	private Sprite picBGSprite = null;
	private Sprite line01Sprite = null;
	private Sprite moonSprite = null;
	
	/**
	 * Built by showText1 with tags 1 to 7. RemoveText1Task2 detaches, disposes and nulls them, and
	 * removeEffectSprite detaches and disposes them but keeps the references.
	 */
	private Sprite text1Sprite01 = null;
	private Sprite text1Sprite02 = null;
	private Sprite text1Sprite03 = null;
	private Sprite text1Sprite04 = null;
	private Sprite text1Sprite05 = null;
	private Sprite text1Sprite06 = null;
	private Sprite text1Sprite07 = null;

	/**
	 * Built by showText2 with tags 1 to 9, and cleaned up the same way as the text1 set.
	 */
	private Sprite text2Sprite01 = null;
	private Sprite text2Sprite02 = null;
	private Sprite text2Sprite03 = null;
	private Sprite text2Sprite04 = null;
	private Sprite text2Sprite05 = null;
	private Sprite text2Sprite06 = null;
	private Sprite text2Sprite07 = null;
	private Sprite text2Sprite08 = null;
	private Sprite text2Sprite09 = null;
	
	/**
	 * The two halves carry tags 1 and 2 so makeYinYangModifier1's listener can tell which one
	 * finished. The Original sprite is the one that spins or rotates afterwards.
	 */
	private Sprite yinYangSprite01 = null;
	private Sprite yinYangSprite02 = null;
	private Sprite yinYangSpriteOriginal = null;
	
	/**
	 * Created in onCreateScene and handed to AndEngine through the scene callback. Every sprite,
	 * rectangle and particle system in this class is attached directly to it.
	 */
	private Scene mScene = null;

	/**
	 * Templates built in onCreateScene. The two color fade-ins are deep-copied by ArtColorDrawTask
	 * so that each registration gets its own elapsed time.
	 */
	ParallelEntityModifier fadeInEntityModifier = null;
	ParallelEntityModifier fadeInEntityModifier2 = null;
	ParallelEntityModifier fadeOutEntityModifier = null;
	ParallelEntityModifier fadeInColorEntityModifier = null;
	ParallelEntityModifier fadeInColorEntityModifier2 = null;
	/**
	 * Move step for the line animation. Its listener then registers lineEntityModifier01 on the
	 * same sprite.
	 */
	ParallelEntityModifier lineCoverEntityModifier01 = null;
	ParallelEntityModifier text01EntityModifier01 = null;
	ParallelEntityModifier text01EntityModifier02 = null;	//文字消滅modifier
	ParallelEntityModifier text02EntityModifier02 = null;	//文字消滅modifier
	/**
	 * Blink step for the line animation: alpha 1 to 0 and back over 0.4 s. When it finishes,
	 * RemoveLineTask removes the line sprite and its cover.
	 */
	SequenceEntityModifier lineEntityModifier01 = null;

	/**
	 * Stays 1.0 until the first onSurfaceChanged. The particle, moon, text and yin-yang builders
	 * read it at build time, so anything built earlier keeps the old scale.
	 */
	private float scaleVal = 1.0f;

	/**
	 * Each field is non-null only while its system is attached. removeParticles detaches, disposes
	 * and nulls every one, so the next setEffects can build fresh ones.
	 */
	private SpriteParticleSystem bgParticleSystem = null;
	private SpriteParticleSystem fgParticleSystem = null;
    private SpriteParticleSystem snowParticleSystem = null;
    private SpriteParticleSystem snowParticleSystem2 = null;
    private SpriteParticleSystem waterParticleSystem = null;
    private SpriteParticleSystem cloudParticleSystem = null;
    /**
     * coloredRect is the full-camera backdrop: 0.9 grey when created, white after setDayMode, 0.1
     * grey after setNightMode. lineHideRect is the white cover drawn over the line sprite.
     */
    private Rectangle coloredRect = null;
    private Rectangle lineHideRect = null;

    /**
     * Set to scaleVal by showText1, showText2, showYinYang and showYinYang2 before they start
     * their tasks. The make*Modifier methods read it while building, so it must be set first.
     */
    private float textScale = 1.0f;

    /**
     * Opened in onCreate. loadData reopens it if it is still null.
     */
    private SharedPreferences sharedPref = null;
    
    // Effect色の初期設定（パーティクル・エフェクト）
    float[] dayEffectColor = new float[] {0f, 0f, 0f};
    /**
     * Each array holds three color components. Particle initializers and modifiers receive the
     * values as float arguments when a system is built, so changing an array later does not alter
     * a running system until setEffects rebuilds it.
     */
    float[] night1EffectColor = new float[] {0f, 0f, 0f};
    float[] night2EffectColor = new float[] {0f, 0f, 0f};
    float[] text01EffectColor = new float[] {0f, 0f, 0f};
    float[] text02EffectColor = new float[] {0f, 0f, 0f};
    float[] snowEffectColor = new float[] {0f, 0f, 0f};
    float[] cloudEffectColor = new float[] {0f, 0f, 0f};
    float[] yinyangEffectColor = new float[] {0f, 0f, 0f};
    /**
     * Reset by initializeSettings and overwritten by loadData. setEffects reads isDay,
     * isDayEffect, isNightEffect1 and isLeaf to decide which backdrop color and particle systems
     * to build.
     */
    boolean isDay = false;
    boolean isDayEffect = false;
    boolean isNight = false;
    boolean isNightEffect1 = false;
    boolean isNightEffect2 = false;
    boolean isText1 = false;
    boolean isText2 = false;
    boolean isLeaf = false;
    boolean isCloud = false;
    boolean isYinyang1 = false;
    boolean isYinyang2 = false;
    boolean isMoon = false;
    
    /**
     * Tap-animation state. setEffects clears tapAnims and resets animCount and isAnimating, and
     * RemoveText1Task2 and RemoveYinYangTask set isAnimating back to false when their effect ends.
     */
    boolean isAnimating = false;
	int animCount = 0;
	ArrayList<Integer> tapAnims = null;

    /**
     * Defaults: daytime with the water effect and leaves on, with red for the water, text and
     * yin-yang colors. onResumeGame calls this before loadData, so every flag or color that
     * loadData does not overwrite keeps this value. For example, with no day or night key stored
     * as true, the wallpaper shows day mode with red water and green-tinted leaves.
     */
    private void initializeSettings() {
        isDay = true;
        isDayEffect = true;
        isNight = false;
        isNightEffect1 = false;
        isNightEffect2 = false;
        isText1 = false;
        isText2 = false;
        isYinyang1 = false;
        isYinyang2 = false;
        isLeaf = true;
        isCloud = false;
        isMoon = false;
        
        // Components are copied one by one, so the effect arrays never alias the VGUtils arrays,
        // and loadData writing into them leaves those constants unchanged.
        dayEffectColor[0] = VGUtils.COLOR_RED[0];
        dayEffectColor[1] = VGUtils.COLOR_RED[1];
        dayEffectColor[2] = VGUtils.COLOR_RED[2];
        
        night1EffectColor[0] = VGUtils.COLOR_PARTICLE1[0];
        night1EffectColor[1] = VGUtils.COLOR_PARTICLE1[1];
        night1EffectColor[2] = VGUtils.COLOR_PARTICLE1[2];
        
        night2EffectColor[0] = VGUtils.COLOR_PARTICLE1[0];
        night2EffectColor[1] = VGUtils.COLOR_PARTICLE1[1];
        night2EffectColor[2] = VGUtils.COLOR_PARTICLE1[2];
        
        text01EffectColor[0] = VGUtils.COLOR_RED[0];
        text01EffectColor[1] = VGUtils.COLOR_RED[1];
        text01EffectColor[2] = VGUtils.COLOR_RED[2];
        
        text02EffectColor[0] = VGUtils.COLOR_RED[0];
        text02EffectColor[1] = VGUtils.COLOR_RED[1];
        text02EffectColor[2] = VGUtils.COLOR_RED[2];
        
        snowEffectColor[0] = VGUtils.COLOR_SNOW_GREEN[0];
        snowEffectColor[1] = VGUtils.COLOR_SNOW_GREEN[1];
        snowEffectColor[2] = VGUtils.COLOR_SNOW_GREEN[2];
        
        yinyangEffectColor[0] = VGUtils.COLOR_RED[0];
        yinyangEffectColor[1] = VGUtils.COLOR_RED[1];
        yinyangEffectColor[2] = VGUtils.COLOR_RED[2];
        
        cloudEffectColor[0] = VGUtils.COLOR_WHITE[0];
        cloudEffectColor[1] = VGUtils.COLOR_WHITE[1];
        cloudEffectColor[2] = VGUtils.COLOR_WHITE[2];
    }

	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
        getSharedPref();
	}
	
	@Override   
	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		return super.onCreateEngine(pEngineOptions);
	}
	
	@Override
	public synchronized void onGameCreated() {
		super.onGameCreated();
	}

	@Override
	public synchronized void onResumeGame() {
		// Order matters: super first, then defaults, then stored values on top. The flags take
		// effect only when setEffects next runs, which in this class happens from
		// onSurfaceChanged.
		super.onResumeGame();
        initializeSettings();
        loadData();
	}
	
	@Override
    public void onPauseGame() {
		super.onPauseGame();
		// Holding the engine lock keeps the particle systems from being detached and disposed
		// while the engine is updating or drawing the scene.
		EngineLock engineLock = this.mEngine.getEngineLock();
		engineLock.lock();
        removeParticles();
		engineLock.unlock();
	}
	
	/**
	 * Every system is null-checked and nulled after disposal, so calling this twice does nothing
	 * the second time. Both callers hold the engine lock around it.
	 */
	private void removeParticles() {
		
		if (bgParticleSystem != null) {
			bgParticleSystem.detachSelf();
			bgParticleSystem.dispose();
			bgParticleSystem = null;
		}
		
		if (fgParticleSystem != null) {
			fgParticleSystem.detachSelf();
			fgParticleSystem.dispose();
			fgParticleSystem = null;
		}
		
        if (snowParticleSystem != null) {
            snowParticleSystem.detachSelf();
            snowParticleSystem.dispose();
            snowParticleSystem = null;
        }
        
        if (snowParticleSystem2 != null) {
            snowParticleSystem2.detachSelf();
            snowParticleSystem2.dispose();
            snowParticleSystem2 = null;
        }
        
        if (waterParticleSystem != null) {
            waterParticleSystem.detachSelf();
            waterParticleSystem.dispose();
            waterParticleSystem = null;
        }
        
        if (cloudParticleSystem != null) {
            cloudParticleSystem.detachSelf();
            cloudParticleSystem.dispose();
            cloudParticleSystem = null;
        }
        
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onDestroyResources() throws Exception{
		super.onDestroyResources();
	}

	/**
	 * Drops the texture regions and layer sprites after super has run. onCreateResources and
	 * onCreateScene create new ones when the game is built again.
	 */
	@Override
	public synchronized void onGameDestroyed(){
		super.onGameDestroyed();
		textureMap.clear();
		textureMap = null;
		picList.clear();
		picList = null;
	}
	
	@Override
	public synchronized void onSurfaceCreated(GLState pGLState){
		super.onSurfaceCreated(pGLState);
	}

	@Override
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
		super.onSurfaceChanged(pGLState, pWidth, pHeight);

		try{
			// 画面が変化した（縦表示⇔横表示など）際に呼ばれる
			
			CAMERA_HEIGHT = pHeight;
			// The static camera sizes now hold the real surface size, so emitters built by
			// setEffects below span the whole surface.
			CAMERA_WIDTH = pWidth;
			mCamera.setSurfaceSize(0, 0, pWidth, pHeight);

			// Example: a 720x1280 surface gives scaleVal = 1280 / 450 ≈ 2.844, so a 224x450 layer
			// becomes about 637x1280.
			scaleVal = pHeight / PIC_HEIGHT;
			for (Sprite item : picList) {
				// Scaling around (0,0) keeps the top-left corner fixed, so the x and y set below
				// are where the scaled image's top-left corner lands.
				item.setScaleCenterX(0);
				item.setScaleCenterY(0);
				item.setScale(1.0f);
				item.setScale(scaleVal);
				// Right- and bottom-aligns the art. With the example above, x = 720 - 637 ≈ 83,
				// and y = 1280 - 450 × 2.844 ≈ 0, because scaleVal was derived from the height.
				item.setX(pWidth - item.getWidthScaled());
				item.setY(pHeight - item.getHeight() * scaleVal);
			}
			originalSprite.setScaleCenterX(0);
			originalSprite.setScaleCenterY(0);
			originalSprite.setScale(1.0f);
			originalSprite.setScale(scaleVal);
			originalSprite.setX(pWidth - originalSprite.getWidthScaled());
			originalSprite.setY(pHeight - originalSprite.getHeight() * scaleVal);

			picBGSprite.setScaleCenterX(0);
			picBGSprite.setScaleCenterY(0);
			picBGSprite.setScale(1.0f);
			picBGSprite.setScale(scaleVal);
			picBGSprite.setX(pWidth - picBGSprite.getWidthScaled());
			picBGSprite.setY(pHeight - picBGSprite.getHeight() * scaleVal);

            // Scales the backdrop by the same factor around its top edge. Its base size is the
            // camera size at scene creation, 512x768 unless the statics had already changed.
            coloredRect.setScaleCenterY(0);
            coloredRect.setScale(scaleVal);
            coloredRect.setPosition(0, 0);
			
            // Must follow the scaleVal and camera-size updates, because the particle builders read
            // both at build time.
            setEffects();

			// Re-sorts by z-index so that particle systems attached at the end of the child list
			// are drawn in their intended layers.
			mScene.sortChildren();
            
			// Index 0 clears every layer's and the finished art's modifiers before starting, so a
			// reveal already running from an earlier surface size is dropped, not doubled.
			this.drawArt(0);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onCreateGame() {
		super.onCreateGame();
	}

	@Override
	public void onReloadResources() {
		super.onReloadResources();
	}
	
	@Override  
	public WallpaperService.Engine onCreateEngine() {   
		return super.onCreateEngine();
	}
	
	@Override   
	protected void onOffsetsChanged(float pXOffset, float pYOffset,   
			float pXOffsetStep, float pYOffsetStep,   
			int pXPixelOffset, int pYPixelOffset) {   
		
		super.onOffsetsChanged(pXOffset, pYOffset,   
				pXOffsetStep, pYOffsetStep,   
				pXPixelOffset, pYPixelOffset);   
	}

	/**
	 * Steps the layered art reveal. Index 0 clears the modifiers of every layer and the finished
	 * art, hides them, then fades layer 0 in. Indices 1 to picList.size() - 1 fade that layer in.
	 * Index picList.size() fades all layers out over 4 s while the finished art fades in and then
	 * holds for 60 s. Any index above picList.size() becomes -1 and registers nothing, and so
	 * does a negative one. With seven layers the run is 0..6 as fade-ins, then 7 as the finale.
	 */
	private void drawArt(int workingNo) {
		// One cycle with seven layers lasts 7 × 2 s of fade-ins plus 4 s of fade-out and fade-in
		// plus 60 s of hold, about 78 s, before makePicModifier2's listener calls drawArt(0)
		// again.
		try{
			ParallelEntityModifier entityModifier = null;
			SequenceEntityModifier entityModifier2 = null;
			
			if (workingNo >= picList.size() + 1) {
				workingNo = -1;
			} else if (workingNo >= 0 && workingNo < picList.size()){
				entityModifier = makePicModifier1();
			} else if (workingNo == picList.size()){
				entityModifier = new ParallelEntityModifier(new AlphaModifier(4.0f, 1.0f, 0.0f));
				entityModifier2 = makePicModifier2();
			}

			if (workingNo == 0) {
				// Clearing drops an earlier run's fade-ins and hold, so only this run goes on.
				for (Sprite item : picList) {
					item.clearEntityModifiers();
					item.setAlpha(0.0f);
				}
				originalSprite.clearEntityModifiers();
				originalSprite.setAlpha(0.0f);
				picList.get(workingNo).registerEntityModifier(entityModifier);
			} else if(workingNo > 0 && workingNo < picList.size()){
				picList.get(workingNo).registerEntityModifier(entityModifier);
			}else if (workingNo == picList.size()) {
				// Each layer gets its own deep copy of the 4 s fade-out, so every layer keeps its
				// own elapsed time. clearEntityModifiers first drops the finished fade-in so that
				// only the fade-out runs.
				for (Sprite item : picList) {
					item.clearEntityModifiers();
					item.registerEntityModifier(entityModifier.deepCopy());
				}
				originalSprite.registerEntityModifier(entityModifier2);
			} 

		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// Runs before any surface size is known, so the camera and the ratio policy use the
		// 512x768 defaults. The true boolean asks AndEngine for fullscreen, and the orientation is
		// fixed to portrait.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		try{
            textureMap = new HashMap<String, TextureRegion>();
            
            // Asset names below resolve under the gfx/ folder of the APK's assets.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            // 224 x 3600 (8 × 450). The seven layers sit at y = 0, 450, …, 2700 and the cloud at y
            // = 3150, one PIC_HEIGHT apart.
            BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(
                    this.getTextureManager(),
                    (int) PIC_WIDTH,
                    (int) (PIC_HEIGHT * 8),
                    TextureOptions.BILINEAR);

            TextureRegion mLayer00TextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "layer01.png", 0, 0);
            textureMap.put("mLayer00TextureRegion", mLayer00TextureRegion);

            TextureRegion mLayer01TextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "layer02.png", 0, (int) (PIC_HEIGHT * 1));
            textureMap.put("mLayer01TextureRegion", mLayer01TextureRegion);

            TextureRegion mLayer02TextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "layer03.png", 0, (int) (PIC_HEIGHT * 2));
            textureMap.put("mLayer02TextureRegion", mLayer02TextureRegion);

            TextureRegion mLayer03TextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "layer04.png", 0, (int) (PIC_HEIGHT * 3));
            textureMap.put("mLayer03TextureRegion", mLayer03TextureRegion);

            TextureRegion mLayer04TextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "layer05.png", 0, (int) (PIC_HEIGHT * 4));
            textureMap.put("mLayer04TextureRegion", mLayer04TextureRegion);

            TextureRegion mLayer05TextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "layer06.png", 0, (int) (PIC_HEIGHT * 5));
            textureMap.put("mLayer05TextureRegion", mLayer05TextureRegion);

            TextureRegion mLayer06TextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "layer07.png", 0, (int) (PIC_HEIGHT * 6));
            textureMap.put("mLayer06TextureRegion", mLayer06TextureRegion);

            // Uses the last 450-pixel slot of the first atlas, whose height was sized for exactly
            // eight slots.
            TextureRegion mCloudTextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(mBitmapTextureAtlas, this,
                            "cloud01.png", 0, (int) (PIC_HEIGHT * 7));
            textureMap.put("mCloudTextureRegion", mCloudTextureRegion);
            
            // Uploads the atlas only after all its regions are placed.
            mBitmapTextureAtlas.load();

            // 224 x 3150. Background at y 0, finished art at 450, sphere at 1800 and leaf at 2700,
            // with the moon at x 50 in the same row as the leaf.
            BitmapTextureAtlas bta2 = new BitmapTextureAtlas(this.getTextureManager(),
                    (int)PIC_WIDTH, (int)(PIC_HEIGHT * 7), TextureOptions.BILINEAR);

            TextureRegion mPicBGTextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta2, this,
                            "layer_bg.png", 0, 0);
            textureMap.put("mPicBGTextureRegion", mPicBGTextureRegion);

            TextureRegion mOriginalTextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta2, this,
                            "layer_original.png", 0, (int)(PIC_HEIGHT * 1));
            textureMap.put("mOriginalTextureRegion", mOriginalTextureRegion);

            TextureRegion mParticleSphereTextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta2, this,
                            "sphere50.png", 0, (int)(PIC_HEIGHT * 4));
            textureMap.put("mParticleSphereTextureRegion", mParticleSphereTextureRegion);

            TextureRegion mLeafTextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta2, this,
                            "snow01.png", 0, (int)(PIC_HEIGHT * 6));
            textureMap.put("mLeafTextureRegion", mLeafTextureRegion);
            
            // Shares the y = 2700 row with the leaf region and starts 50 pixels to its right, so
            // the leaf image must be at most 50 pixels wide to avoid overlap.
            TextureRegion mMoonTextureRegion = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta2, this,
                            "moon.png", 50, (int)(PIC_HEIGHT * 6));
            textureMap.put("mMoonTextureRegion", mMoonTextureRegion);
            
            bta2.load();

            // 400 x 1400 with text images on a 200-pixel grid: two columns (x 0 and 200) and rows
            // at y 0, 200, 400 and 600.
            BitmapTextureAtlas bta3 = new BitmapTextureAtlas(this.getTextureManager(),
                              400, 1400, TextureOptions.BILINEAR);

            TextureRegion mText1TextureRegion01 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta3, this,
                            "text1_1.png", 0, 0);
            textureMap.put("mText1TextureRegion01", mText1TextureRegion01);

            TextureRegion mText1TextureRegion02 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta3, this,
                            "text1_2.png", 200, 0);
            textureMap.put("mText1TextureRegion02", mText1TextureRegion02);

            TextureRegion mText1TextureRegion03 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta3, this,
                            "text1_3.png", 0, 200);
            textureMap.put("mText1TextureRegion03", mText1TextureRegion03);

            TextureRegion mText1TextureRegion04 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta3, this,
                            "text1_4.png", 200, 200);
            textureMap.put("mText1TextureRegion04", mText1TextureRegion04);

            TextureRegion mText1TextureRegion05 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta3, this,
                            "text1_5.png", 0, 400);
            textureMap.put("mText1TextureRegion05", mText1TextureRegion05);

            TextureRegion mText1TextureRegion06 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta3, this,
                            "text1_6.png", 200, 400);
            textureMap.put("mText1TextureRegion06", mText1TextureRegion06);

            TextureRegion mText1TextureRegion07 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta3, this,
                            "text1_7.png", 0, 600);
            textureMap.put("mText1TextureRegion07", mText1TextureRegion07);

            bta3.load();

            // 400 x 1200 on the same 200-pixel grid. The nine text2 images use rows y 0 to 800.
            BitmapTextureAtlas bta4 = new BitmapTextureAtlas(this.getTextureManager(),
                              400, 1200, TextureOptions.BILINEAR);

            TextureRegion mText2TextureRegion01 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_1.png", 0, 0);
            textureMap.put("mText2TextureRegion01", mText2TextureRegion01);

            TextureRegion mText2TextureRegion02 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_2.png", 200, 0);
            textureMap.put("mText2TextureRegion02", mText2TextureRegion02);

            TextureRegion mText2TextureRegion03 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_3.png", 0, 200);
            textureMap.put("mText2TextureRegion03", mText2TextureRegion03);

            TextureRegion mText2TextureRegion04 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_4.png", 200, 200);
            textureMap.put("mText2TextureRegion04", mText2TextureRegion04);

            TextureRegion mText2TextureRegion05 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_5.png", 0, 400);
            textureMap.put("mText2TextureRegion05", mText2TextureRegion05);

            TextureRegion mText2TextureRegion06 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_6.png", 200, 400);
            textureMap.put("mText2TextureRegion06", mText2TextureRegion06);

            TextureRegion mText2TextureRegion07 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_7.png", 0, 600);
            textureMap.put("mText2TextureRegion07", mText2TextureRegion07);

            TextureRegion mText2TextureRegion08 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_8.png", 200, 600);
            textureMap.put("mText2TextureRegion08", mText2TextureRegion08);

            TextureRegion mText2TextureRegion09 = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(bta4, this,
                            "text2_9.png", 0, 800);
            textureMap.put("mText2TextureRegion09", mText2TextureRegion09);
            
            bta4.load();

            // 400 x 400. Both halves share the top row, and the whole symbol sits at y 200.
            BitmapTextureAtlas bta5 = new BitmapTextureAtlas(this.getTextureManager(),
                    400, 400, TextureOptions.BILINEAR);

            TextureRegion mYinyangTextureRegion01 = BitmapTextureAtlasTextureRegionFactory
            .createFromAsset(bta5, this,
                    "yinyang01.png", 0, 0);
            textureMap.put("mYinyangTextureRegion01", mYinyangTextureRegion01);

            TextureRegion mYinyangTextureRegion02 = BitmapTextureAtlasTextureRegionFactory
            .createFromAsset(bta5, this,
                    "yinyang02.png", 200, 0);
            textureMap.put("mYinyangTextureRegion02", mYinyangTextureRegion02);
            
            TextureRegion mYinyangTextureRegionOriginal = BitmapTextureAtlasTextureRegionFactory
            .createFromAsset(bta5, this,
                    "yinyang_original.png", 0, 200);
            textureMap.put("mYinyangTextureRegionOriginal", mYinyangTextureRegionOriginal);

            bta5.load();

            
		} catch (Exception e){
			e.printStackTrace();
		}

		// Runs outside the try, so AndEngine continues even if an asset failed to load.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
	    mScene = new Scene();
	    try {
	        // Arguments are red, green, blue and alpha, so this is white with zero alpha.
	        // coloredRect covers it on screen.
	        mScene.setBackground(new Background(1, 1, 1, 0));

            picList = new ArrayList<Sprite>();

            Sprite picSprite = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mLayer00TextureRegion"),
                    this.getVertexBufferObjectManager());
            // The tag equals the list index, because makePicModifier1's listener advances the
            // reveal with drawArt(tag + 1).
            picSprite.setTag(0);
            picList.add(picSprite);

            Sprite picSprite1 = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mLayer01TextureRegion"),
                    this.getVertexBufferObjectManager());
            picSprite1.setTag(1);
            picList.add(picSprite1);

            Sprite picSprite2 = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mLayer02TextureRegion"),
                    this.getVertexBufferObjectManager());
            picSprite2.setTag(2);
            picList.add(picSprite2);

            Sprite picSprite3 = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mLayer03TextureRegion"),
                    this.getVertexBufferObjectManager());
            picSprite3.setTag(3);
            picList.add(picSprite3);

            Sprite picSprite4 = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mLayer04TextureRegion"),
                    this.getVertexBufferObjectManager());
            picSprite4.setTag(4);
            picList.add(picSprite4);

            Sprite picSprite5 = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mLayer05TextureRegion"),
                    this.getVertexBufferObjectManager());
            picSprite5.setTag(5);
            picList.add(picSprite5);

            Sprite picSprite6 = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mLayer06TextureRegion"),
                    this.getVertexBufferObjectManager());
            picSprite6.setTag(6);
            picList.add(picSprite6);

            // The finished art is untagged, which is fine because its modifiers come from
            // makePicModifier2, and that listener does not read tags.
            originalSprite = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mOriginalTextureRegion"),
                    this.getVertexBufferObjectManager());

            picBGSprite = new Sprite(0, 0, PIC_WIDTH, PIC_HEIGHT,
                    textureMap.get("mPicBGTextureRegion"),
                    this.getVertexBufferObjectManager());

            // Sized to the camera as it is at scene creation. onSurfaceChanged later scales it by
            // scaleVal.
            coloredRect = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
                    this.getVertexBufferObjectManager());

            // Light grey until setEffects calls setDayMode or setNightMode.
            coloredRect.setColor(0.9f, 0.9f, 0.9f);

            // Layers start fully transparent. Only drawArt's modifiers make them visible.
            for (Sprite item : picList) {
                item.setScale(scaleVal);
                item.setAlpha(0.0f);
                item.setZIndex(LAYER_ART);
                mScene.attachChild(item);
            }

            originalSprite.setScale(scaleVal);
            originalSprite.setAlpha(0.0f);
            originalSprite.setZIndex(LAYER_ART_ORIGINAL);
            mScene.attachChild(originalSprite);

            // The background art keeps its default alpha, so it is visible as soon as the scene is
            // shown.
            picBGSprite.setScale(scaleVal);
            picBGSprite.setZIndex(LAYER_ART_BG);
            mScene.attachChild(picBGSprite);

            coloredRect.setZIndex(LAYER_BACK);
            mScene.attachChild(coloredRect);

            // Plain alpha templates: 1 s fade-in, 2 s fade-in and 2 s fade-out.
            fadeInEntityModifier = new ParallelEntityModifier(
                    new AlphaModifier(1.0f, 0.0f, 1.0f));
            fadeInEntityModifier2 = new ParallelEntityModifier(
                    new AlphaModifier(2.0f, 0.0f, 1.0f));
            fadeOutEntityModifier = new ParallelEntityModifier(
                    new AlphaModifier(2.0f, 1.0f, 0.0f));
            // 0.5 s fade-in while the ColorModifier takes green from 1 to 0 and keeps red and blue
            // at 0, so the sprite goes from green to black. When it ends, the listener resets the
            // entity and hands the modifier to RemoveModifierTask, which clears modifiers and
            // leaves the sprite opaque.
            fadeInColorEntityModifier = new ParallelEntityModifier(
                    new IEntityModifierListener() {

                        @Override
                        public void onModifierStarted(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(
                                IModifier<IEntity> pEntityModifier,
                                IEntity pEntity) {
                            // The cast to Sprite requires that this template is only registered on
                            // Sprite entities.
                            pEntity.reset();
                            RemoveModifierTask rTask = new RemoveModifierTask();
                            rTask.item = (Sprite) pEntity;
                            rTask.execute((IEntityModifier)pEntityModifier);
                        }

                    }, new AlphaModifier(0.5f, 0.0f, 1.0f),
                    new ColorModifier(0.5f, 0.0f, 0.0f, 1.0f, 0, 0, 0));
            // Same as the previous template but over 1.5 s, and its listener does not reset the
            // entity before starting RemoveModifierTask.
            fadeInColorEntityModifier2 = new ParallelEntityModifier(
                    new IEntityModifierListener() {

                        @Override
                        public void onModifierStarted(
                                IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(
                                IModifier<IEntity> pEntityModifier,
                                IEntity pEntity) {
                            RemoveModifierTask rTask = new RemoveModifierTask();
                            rTask.item = (Sprite) pEntity;
                            rTask.execute((IEntityModifier)pEntityModifier);
                        }

                    }, new AlphaModifier(1.5f, 0.0f, 1.0f),
                    new ColorModifier(1.5f, 0.0f, 0.0f, 1.0f, 0, 0, 0));
	    } catch(Exception e) {
	        e.printStackTrace();
	    }
        pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}
	
	/**
	 * Builds a fresh 2 s fade-in for one layer. When it finishes, the listener reads that layer's
	 * tag and asks drawArt for the next index. Tag 6 leads to drawArt(7), the finale. The modifier
	 * does not auto-unregister, so it stays on the sprite until drawArt clears it.
	 */
	private ParallelEntityModifier makePicModifier1() {
		ParallelEntityModifier entityModifier= new ParallelEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// Works only because each layer's tag equals its picList index.
						int tag = pEntity.getTag();

						// 次のレイヤーを表示させる
						drawArt(tag + 1);

					}

				},
				new ParallelEntityModifier(
						new AlphaModifier(2.0f, 0,1.0f)
			)
		);
		return entityModifier;
	}
	
	/**
	 * Finale for the finished art: 4 s fade-in followed by a 60 s hold, then drawArt(0) restarts
	 * the reveal, which clears and hides every layer and the finished art.
	 */
	private SequenceEntityModifier makePicModifier2() {
		SequenceEntityModifier entityModifier= new SequenceEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// 最初のレイヤーから描き直す
						drawArt(0);

					}

				},
				new SequenceEntityModifier(
						new AlphaModifier(4.0f, 0,1.0f),
						new DelayModifier(60.0f)
				)
		);
		// Auto-unregistering removes this modifier from the finished art once the 64 s have run.
		entityModifier.setAutoUnregisterWhenFinished(true);

		return entityModifier;
	}

	/**
	 * Builds one text step: over 0.4 s the sprite fades in, tints from black to text01EffectColor,
	 * and shrinks from twice textScale to textScale. When it finishes, tags 1 to 6 start
	 * DrawTextTask for the next sprite, and tag 7 starts the shared fade-out. The color and scale
	 * are read now, at build time.
	 */
	private ParallelEntityModifier makeText1Modifier() {
		ParallelEntityModifier entityModifier= new ParallelEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// DrawTextTask indexes from 0 while tags start at 1, so passing the
						// finished sprite's tag selects the next sprite. For example, tag 3
						// (text1Sprite03) gives index 3, which is text1Sprite04.
						int tag = pEntity.getTag();

						if ((tag > 0) && (tag < 7)) {
							DrawTextTask dTask = new DrawTextTask();
							dTask.execute(tag, ANIM_TEXT1);
						} else if (tag == 7) {
							RemoveText1Task dTask = new RemoveText1Task();
							dTask.execute(ANIM_TEXT1);
						}
					}

				},
				new ParallelEntityModifier(
						new AlphaModifier(0.4f, 0,1.0f),
						new ColorModifier(0.4f, 0, text01EffectColor[0], 0, text01EffectColor[1], 0, text01EffectColor[2])
				),
				new ScaleModifier(0.4f, textScale * 2.0f, textScale, textScale * 2.0f, textScale)
		);
		// Auto-unregistering lets each text sprite drop its step once it ends, leaving room for
		// the later fade-out.
		entityModifier.setAutoUnregisterWhenFinished(true);

		return entityModifier;
	}

	/**
	 * Same as makeText1Modifier for the nine-sprite set: tags 1 to 8 advance and tag 9 starts the
	 * fade-out. It uses text02EffectColor.
	 */
	private ParallelEntityModifier makeText2Modifier() {
		ParallelEntityModifier entityModifier= new ParallelEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						int tag = pEntity.getTag();

						// Logs each finished tag under a tag string built from the message.
						Log.d("TEXT APPEAR tag = ", String.valueOf(tag));
						
						if ((tag > 0) && (tag < 9)) {
							DrawTextTask dTask = new DrawTextTask();
							dTask.execute(tag, ANIM_TEXT2);
						} else if (tag == 9) {
							RemoveText1Task dTask = new RemoveText1Task();
							dTask.execute(ANIM_TEXT2);
						}
					}

				},
				new ParallelEntityModifier(
						new AlphaModifier(0.4f, 0, 1.0f),
						new ColorModifier(0.4f, 0, text02EffectColor[0], 0, text02EffectColor[1], 0, text02EffectColor[2])
				),
				new ScaleModifier(0.4f, textScale * 2.0f, textScale, textScale * 2.0f, textScale)
		);
		entityModifier.setAutoUnregisterWhenFinished(true);

		return entityModifier;
	}

	/**
	 * Fades a half in to alpha 0.7 over 0.4 s while it tints from black to yinyangEffectColor and
	 * shrinks from twice textScale to textScale. When it finishes, tag 1 starts the second half,
	 * and tag 2 swaps to the whole symbol.
	 */
	private ParallelEntityModifier makeYinYangModifier1() {
		ParallelEntityModifier entityModifier= new ParallelEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						int tag = pEntity.getTag();

						// DrawYinYangTask01 treats 1 as yinYangSprite02, so the first half
						// finishing starts the second half.
						if (tag == 1) {
							DrawYinYangTask01 dTask = new DrawYinYangTask01();
							dTask.execute(tag);
						} else if (tag == 2) {
							DrawYinYangTask02 dTask = new DrawYinYangTask02();
							dTask.execute();
						}
					}

				},
				new ParallelEntityModifier(
						new AlphaModifier(0.4f, 0, 0.7f),
						new ColorModifier(0.4f, 0, yinyangEffectColor[0], 0, yinyangEffectColor[1], 0, yinyangEffectColor[2])
				),
				new ScaleModifier(0.4f, textScale * 2.0f, textScale, textScale * 2.0f, textScale)
		);
		entityModifier.setAutoUnregisterWhenFinished(true);

		return entityModifier;
	}

	/**
	 * Spin-out for the whole symbol: a 15 s rotation from 0 to 7920 degrees (22 turns) with
	 * quartic ease-in. In parallel it waits 13 s, swells to four times scaleVal while fading 0.7
	 * to 0.1 over 2 s, then snaps back within 0.1 s inside a 7 s step. The longest branch is 13 +
	 * 2 + 7 = 22 s, after which RemoveYinYangTask removes all three sprites.
	 */
	private ParallelEntityModifier makeYinYangModifier2() {
		ParallelEntityModifier entityModifier= new ParallelEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						// The listener ignores which entity finished, because only
						// yinYangSpriteOriginal receives this modifier.
						RemoveYinYangTask rTask = new RemoveYinYangTask();
						rTask.execute();
						
					}

				},
				new ParallelEntityModifier(
                        new RotationModifier(15.0f, 0, 720.0f * 11.0f, EaseQuartIn.getInstance()),
						new SequenceEntityModifier(
							new DelayModifier(13.0f),
						    new ParallelEntityModifier(
					          new ScaleModifier(2.0f, scaleVal, scaleVal * 4.0f),
                                new AlphaModifier(2.0f, 0.7f, 0.1f)
					        ),
                            new ParallelEntityModifier(
                                new ScaleModifier(0.1f, scaleVal * 4.0f, scaleVal),
                                new AlphaModifier(0.1f, 0.1f, 0.7f),
                                new DelayModifier(7.0f)
					        )
					    )
				)
		);
		// Auto-unregistering removes the spin-out before RemoveYinYangTask disposes the sprite.
		entityModifier.setAutoUnregisterWhenFinished(true);

		return entityModifier;
	}

	/**
	 * Slow rotation for showYinYang2. The inner single-argument LoopEntityModifier repeats a
	 * RotationModifier of 1980 degrees (5.5 turns) over 800 s, about 2.5 degrees per second. Both
	 * listeners are empty, so nothing follows the rotation.
	 */
	private LoopEntityModifier makeYinYangModifier3() {
	    LoopEntityModifier entityModifier= new LoopEntityModifier(
                new IEntityModifierListener(){

                    @Override
                    public void onModifierStarted(
                            IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(
                            IModifier<IEntity> pEntityModifier, IEntity pEntity) {
                    }

                },
                0,
                new ILoopEntityModifierListener(){

					@Override
					public void onLoopStarted(
							LoopModifier<IEntity> pLoopModifier,
							int pLoopIndex, int pLoopCount) {
					}

					@Override
					public void onLoopFinished(
							LoopModifier<IEntity> pLoopModifier,
							int pLoopIndex, int pLoopCount) {
					}
					
				},
				new LoopEntityModifier(
                        new RotationModifier(800.0f, 0, 360.0f * 5.5f)
                )
        );
		entityModifier.setAutoUnregisterWhenFinished(true);

		return entityModifier;
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	/**
	 * Converts dp to whole pixels by rounding half up, then returns the result as a float.
	 */
	public static float convertDpToPixel(float dp,Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float logicalDensity = metrics.density;
	    // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
	    // 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21.
	    int px = (int) (dp * logicalDensity + 0.5);
	    return px;
	}

	/**
	 * Divides by densityDpi / 160 with no rounding. For example, 200 px at 480 dpi gives 200 / 3 ≈
	 * 66.67 dp.
	 */
	public static float convertPixelsToDp(float px, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // 160f makes the division floating-point, so a densityDpi such as 240 gives 1.5, not 1.
	    float dp = px / (metrics.densityDpi / 160f);
	    return dp;
	}
	
	/**
	 * Builds the pulsing sphere particles drawn in front of the art. Each lives 6 s and drifts
	 * toward smaller y at 5 to 10 px/s.
	 */
	private void makeFGParticle(int colorpattern) {

        float scaleFrom = 0.0f;
        float scaleTo = 0.16f;
        try {
            // The emitter is centered at (width/2, height) and is one camera in size, so particles
            // appear between half and one and a half camera heights.
            final RectangleParticleEmitter bgparticleEmitter = new RectangleParticleEmitter(
                    CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT, CAMERA_WIDTH, CAMERA_HEIGHT);

            // Spawns 1 to 5 particles per second with at most 20 alive. Each draws the sphere
            // region.
            fgParticleSystem =  new SpriteParticleSystem(bgparticleEmitter, 1, 5, 20,
                    textureMap.get("mParticleSphereTextureRegion"), this.getVertexBufferObjectManager());
            
            // Particle第1色
            fgParticleSystem.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                    night2EffectColor[0], night2EffectColor[1], night2EffectColor[2]));
            // Particleサイズ
            fgParticleSystem.addParticleInitializer(new ScaleParticleInitializer<RectangleParticleEmitter>(scaleFrom));
            // Blend（加色合成）
            fgParticleSystem.addParticleInitializer(
                    new BlendFunctionParticleInitializer<RectangleParticleEmitter>(
                            GLES20.GL_SRC_ALPHA,
                            GLES20.GL_ONE
                    )
            );
            // Particle Velocity
            fgParticleSystem.addParticleInitializer(
                    new VelocityParticleInitializer<RectangleParticleEmitter>(0, 0, -5, -10));
            // Lifespan
            fgParticleSystem.addParticleInitializer(
                    new ExpireParticleInitializer<RectangleParticleEmitter>(6f));

            // Particle Fade-in/fade-out
            fgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(0, 1.0f, scaleFrom, scaleTo));
            // The four scale steps give two pulses per life: grow 0 to 0.16 during 0–1 s, shrink
            // back during 1–2 s, stay at 0 until 4 s, then repeat during 4–6 s.
            fgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(1.0f, 2.0f, scaleTo, scaleFrom));
            fgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(4.0f, 5.0f, scaleFrom, scaleTo));
            fgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(5.0f, 6.0f, scaleTo, scaleFrom));

            // Spawning starts right away, but nothing is drawn until the system is attached to
            // mScene below.
            fgParticleSystem.setParticlesSpawnEnabled(true);
            fgParticleSystem.setZIndex(LAYER_FRONT_SPRITE);


            mScene.attachChild(fgParticleSystem);
        } catch (IllegalStateException e) {
        	e.printStackTrace();
        }
        
	}

	/**
	 * Builds the night particles behind the art: up to 300 spheres at 5 to 10 per second, tinted
	 * with night1EffectColor. Each lives 10 s with three 2 s pulses, at 0–2, 4–6 and 8–10 s.
	 */
	private void makeBGParticle(int colorpattern) {

        float scaleFrom = 0.0f;
        float scaleTo = 0.16f;
        try {
            // Same emitter area as the front spheres, from half to one and a half camera heights.
            final RectangleParticleEmitter bgparticleEmitter = new RectangleParticleEmitter(
                    CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT, CAMERA_WIDTH, CAMERA_HEIGHT);

            // Spawns 5 to 10 particles per second with at most 300 alive. Particles drift 5 to 30
            // px/s toward smaller y.
            bgParticleSystem =  new SpriteParticleSystem(bgparticleEmitter, 5, 10, 300,
                    textureMap.get("mParticleSphereTextureRegion"), this.getVertexBufferObjectManager());
            
            // Particle第1色
            bgParticleSystem.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                    night1EffectColor[0], night1EffectColor[1], night1EffectColor[2]));
            // Particleサイズ
            bgParticleSystem.addParticleInitializer(new ScaleParticleInitializer<RectangleParticleEmitter>(scaleFrom));
            // Blend（加色合成）
            bgParticleSystem.addParticleInitializer(
                    new BlendFunctionParticleInitializer<RectangleParticleEmitter>(
                            GLES20.GL_SRC_ALPHA,
                            GLES20.GL_ONE
                    )
            );
            // Particle Velocity
            bgParticleSystem.addParticleInitializer(
                    new VelocityParticleInitializer<RectangleParticleEmitter>(0, 0, -5, -30));
            // Lifespan
            bgParticleSystem.addParticleInitializer(
                    new ExpireParticleInitializer<RectangleParticleEmitter>(10f));

            // Particle Fade-in/fade-out
            bgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(0, 1.0f, scaleFrom, scaleTo));
            // Scale stays at 0 from 2 to 4 s and from 6 to 8 s, so the particle is invisible
            // between its pulses.
            bgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(1.0f, 2.0f, scaleTo, scaleFrom));
            bgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(4.0f, 5.0f, scaleFrom, scaleTo));
            bgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(5.0f, 6.0f, scaleTo, scaleFrom));
            bgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(8.0f, 9.0f, scaleFrom, scaleTo));
            bgParticleSystem.addParticleModifier(
                    new ScaleParticleModifier<RectangleParticleEmitter>(9.0f, 10.0f, scaleTo, scaleFrom));

            bgParticleSystem.setParticlesSpawnEnabled(true);
            bgParticleSystem.setZIndex(LAYER_BACK_SPRITE);


            mScene.attachChild(bgParticleSystem);
        } catch (IllegalStateException e) {
        	e.printStackTrace();
        }
        
	}

	/**
	 * Builds two leaf systems from one strip emitter: many small leaves and a few large ones.
	 * Night mode blends them additively, and day mode uses the default blend. Both read
	 * snowEffectColor and scaleVal at build time.
	 */
	private void makeSnowParticle(int type) {
        try {
            // A strip one pixel tall along y = 0, centered at half the width and spanning the full
            // width, so leaves enter along the top edge.
            final RectangleParticleEmitter bgparticleEmitter = new RectangleParticleEmitter(
                    CAMERA_WIDTH / 2, 0, CAMERA_WIDTH, 1);

            // Small leaves: 10 per second with at most 2000 alive.
            snowParticleSystem =  new SpriteParticleSystem(bgparticleEmitter, 10, 10, 2000,
                    textureMap.get("mLeafTextureRegion"), this.getVertexBufferObjectManager());

            // Particle第1色
            if (type == NIGHT_MODE) {
                snowParticleSystem.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                        snowEffectColor[0], snowEffectColor[1], snowEffectColor[2]));
                // Blend（加色合成）
                snowParticleSystem.addParticleInitializer(
                        new BlendFunctionParticleInitializer<RectangleParticleEmitter>(
                                GLES20.GL_SRC_ALPHA,
                                GLES20.GL_ONE
                        )
                );
            } else {
                snowParticleSystem.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                        snowEffectColor[0], snowEffectColor[1], snowEffectColor[2]));
            }
            // Leaf size follows the art scale. For example, scaleVal 2.844 gives 0.142 for small
            // leaves and 0.427 for large ones.
            snowParticleSystem.addParticleInitializer(new ScaleParticleInitializer<RectangleParticleEmitter>(scaleVal * 0.05f));
            // 透過率
            snowParticleSystem.addParticleInitializer(new AlphaParticleInitializer<RectangleParticleEmitter>(0.5f));
            // Particle Velocity
            snowParticleSystem.addParticleInitializer(
                    new VelocityParticleInitializer<RectangleParticleEmitter>(0, 0, 30, 30));
            // Lifespan
            snowParticleSystem.addParticleInitializer(
                    new ExpireParticleInitializer<RectangleParticleEmitter>(60f));

            // Rotation
            snowParticleSystem.addParticleModifier(
                    new RotationParticleModifier<RectangleParticleEmitter>(0, 60, 0, 400));

            // Leaves move 30 px/s in y. On a 1280-pixel camera they cross it in about 43 s, before
            // the 60 s lifespan, so this modifier is what usually expires them.
            snowParticleSystem.addParticleModifier(
                    new OffCameraExpireParticleModifier<RectangleParticleEmitter>(mCamera));
            
            snowParticleSystem.setParticlesSpawnEnabled(true);
            snowParticleSystem.setZIndex(LAYER_SNOW);

            // Large leaves: 1 per second with at most 100 alive. They share the small leaves'
            // emitter and spin 1000 degrees per 60 s instead of 400.
            snowParticleSystem2 =  new SpriteParticleSystem(bgparticleEmitter, 1, 1, 100,
                    textureMap.get("mLeafTextureRegion"), this.getVertexBufferObjectManager());

            // Particle第1色
            if (type == NIGHT_MODE) {
                snowParticleSystem2.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                        snowEffectColor[0], snowEffectColor[1], snowEffectColor[2]));
                // Blend（加色合成）
                snowParticleSystem2.addParticleInitializer(
                        new BlendFunctionParticleInitializer<RectangleParticleEmitter>(
                                GLES20.GL_SRC_ALPHA,
                                GLES20.GL_ONE
                        )
                );
            } else {
                snowParticleSystem2.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                        snowEffectColor[0], snowEffectColor[1], snowEffectColor[2]));
        }
            snowParticleSystem2.addParticleInitializer(new ScaleParticleInitializer<RectangleParticleEmitter>(scaleVal * 0.15f));
            // 透過率
            snowParticleSystem2.addParticleInitializer(new AlphaParticleInitializer<RectangleParticleEmitter>(0.5f));
            // Particle Velocity
            snowParticleSystem2.addParticleInitializer(
                    new VelocityParticleInitializer<RectangleParticleEmitter>(0, 0, 30, 30));
            // Lifespan
            snowParticleSystem2.addParticleInitializer(
                    new ExpireParticleInitializer<RectangleParticleEmitter>(60f));

            // Rotation
            snowParticleSystem2.addParticleModifier(
                    new RotationParticleModifier<RectangleParticleEmitter>(0, 60, 0, 1000));

            snowParticleSystem2.addParticleModifier(
                    new OffCameraExpireParticleModifier<RectangleParticleEmitter>(mCamera));
            
            snowParticleSystem2.setParticlesSpawnEnabled(true);
            snowParticleSystem2.setZIndex(LAYER_SNOW);

            mScene.attachChild(snowParticleSystem);
            mScene.attachChild(snowParticleSystem2);
            
        } catch (IllegalStateException e) {
        	e.printStackTrace();
        }
        
	}

	/**
	 * Builds the cloud system: clouds appear left of the camera and drift right at 10 to 20 px/s.
	 * One spawns every 6.7 to 10 s, with at most 7 alive, each lasting 120 s.
	 */
	private void makeCloudParticle(int type) {
        try {
            // A one-pixel-wide strip spanning the camera height, placed left of x = 0. For
            // example, scaleVal 2.844 gives round(100 × 2.844 × 1.5) = 427, so x = -428.
            final RectangleParticleEmitter bgparticleEmitter = new RectangleParticleEmitter(
                    -1 * (Math.round(100 * scaleVal * 3.0f / 2f) + 1), CAMERA_HEIGHT / 2, 1.0f, CAMERA_HEIGHT);

            // Fractional rates of 0.1 to 0.15 per second mean one cloud every 6.7 to 10 s. The 7
            // caps how many are alive at once.
            cloudParticleSystem =  new SpriteParticleSystem(bgparticleEmitter, 0.1f, 0.15f, 7,
                    textureMap.get("mCloudTextureRegion"), this.getVertexBufferObjectManager());

            // Particle第1色
            if (type == NIGHT_MODE) {
                cloudParticleSystem.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                        cloudEffectColor[0], cloudEffectColor[1], cloudEffectColor[2]));
                // Blend（加色合成）
                cloudParticleSystem.addParticleInitializer(
                        new BlendFunctionParticleInitializer<RectangleParticleEmitter>(
                                GLES20.GL_SRC_ALPHA,
                                GLES20.GL_ONE
                        )
                );
            } else {
                cloudParticleSystem.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                        cloudEffectColor[0], cloudEffectColor[1], cloudEffectColor[2]));
            }
            // Clouds are drawn at three times the art scale.
            cloudParticleSystem.addParticleInitializer(new ScaleParticleInitializer<RectangleParticleEmitter>(scaleVal * 3.0f));
            // 透過率
            cloudParticleSystem.addParticleInitializer(new AlphaParticleInitializer<RectangleParticleEmitter>(1.0f));
            // Particle Velocity
            cloudParticleSystem.addParticleInitializer(
                    new VelocityParticleInitializer<RectangleParticleEmitter>(10, 20, 0, 0));
            // Lifespan
            cloudParticleSystem.addParticleInitializer(
                    new ExpireParticleInitializer<RectangleParticleEmitter>(120f));

            cloudParticleSystem.addParticleModifier(
                    new OffCameraExpireParticleModifier<RectangleParticleEmitter>(mCamera));
            
            cloudParticleSystem.setParticlesSpawnEnabled(true);
            cloudParticleSystem.setZIndex(LAYER_CLOUD);

            mScene.attachChild(cloudParticleSystem);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        
	}
	
	/**
	 * Builds the daytime water particles: fast, faint, additively blended spheres in
	 * dayEffectColor that rise through the lower part of the screen and blink as their color steps
	 * to black and back.
	 */
	private void makeWaterParticle() {
        try {
            // Same area as the other sphere emitters: full width, from half to one and a half
            // camera heights.
            final RectangleParticleEmitter bgparticleEmitter = new RectangleParticleEmitter(
                    CAMERA_WIDTH / 2, CAMERA_HEIGHT, CAMERA_WIDTH, CAMERA_HEIGHT);

            // 20 to 30 particles per second with at most 1000 alive. Over a 5 s life, at 200 to
            // 250 px/s, each travels 1000 to 1250 pixels toward smaller y.
            waterParticleSystem =  new SpriteParticleSystem(bgparticleEmitter, 20, 30, 1000,
                    textureMap.get("mParticleSphereTextureRegion"), this.getVertexBufferObjectManager());

            // Particle第1色
            waterParticleSystem.addParticleInitializer(new ColorParticleInitializer<RectangleParticleEmitter>(
                    dayEffectColor[0], dayEffectColor[1], dayEffectColor[2]));
            // Particleサイズ
            waterParticleSystem.addParticleInitializer(new ScaleParticleInitializer<RectangleParticleEmitter>(scaleVal * 1.5f));
            // 透過率
            waterParticleSystem.addParticleInitializer(new AlphaParticleInitializer<RectangleParticleEmitter>(0.1f));
            // Blend（加色合成）
            waterParticleSystem.addParticleInitializer(
                    new BlendFunctionParticleInitializer<RectangleParticleEmitter>(
                            GLES20.GL_SRC_ALPHA,
                            GLES20.GL_ONE
                    )
            );
            // Particle Velocity
            waterParticleSystem.addParticleInitializer(
                    new VelocityParticleInitializer<RectangleParticleEmitter>(0, 0, -200, -250));
            // Lifespan
            waterParticleSystem.addParticleInitializer(
                    new ExpireParticleInitializer<RectangleParticleEmitter>(5f));

            // Particle Fade-in/fade-out
            waterParticleSystem.addParticleModifier(
                    new ColorParticleModifier<RectangleParticleEmitter>(1, 2,
                    dayEffectColor[0], 0,
                    dayEffectColor[1], 0,
                    dayEffectColor[2], 0));
            // Each pair of color steps fades to black and back. Under GL_SRC_ALPHA, GL_ONE
            // blending a black particle adds nothing, so these steps make it blink off and on.
            waterParticleSystem.addParticleModifier(
                    new ColorParticleModifier<RectangleParticleEmitter>(2, 3,
                    0, dayEffectColor[0],
                    0, dayEffectColor[1],
                    0, dayEffectColor[2]));
            waterParticleSystem.addParticleModifier(
                    new ColorParticleModifier<RectangleParticleEmitter>(4, 5,
                    dayEffectColor[0], 0,
                    dayEffectColor[1], 0,
                    dayEffectColor[2], 0));
            waterParticleSystem.addParticleModifier(
                    new ColorParticleModifier<RectangleParticleEmitter>(5, 6,
                    0, dayEffectColor[0],
                    0, dayEffectColor[1],
                    0, dayEffectColor[2]));
            waterParticleSystem.addParticleModifier(
                    new ColorParticleModifier<RectangleParticleEmitter>(7, 8,
                    dayEffectColor[0], 0,
                    dayEffectColor[1], 0,
                    dayEffectColor[2], 0));
            waterParticleSystem.addParticleModifier(
                    new ColorParticleModifier<RectangleParticleEmitter>(8, 9,
                    0, dayEffectColor[0],
                    0, dayEffectColor[1],
                    0, dayEffectColor[2]));

            // Rotation
            waterParticleSystem.addParticleModifier(
                    new RotationParticleModifier<RectangleParticleEmitter>(0, 10, 0, 800));

            // Placed in the front-sprite layer, the same z-index as the front spheres.
            waterParticleSystem.setParticlesSpawnEnabled(true);
            waterParticleSystem.setZIndex(LAYER_FRONT_SPRITE);

            mScene.attachChild(waterParticleSystem);
            
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        
	}
	
	/**
	 * Near-black backdrop for night mode.
	 */
	private void setNightMode() {
		coloredRect.setColor(0.1f, 0.1f, 0.1f);
	}

    /**
     * White backdrop for day mode.
     */
    private void setDayMode() {
    	coloredRect.setColor(1, 1, 1);
	}

  /**
   * Builds a line sprite under a white cover rectangle, moves the sprite by (-300, 300) over 0.3
   * s, blinks it, then RemoveLineTask detaches and disposes both. The sprite's region is looked up
   * in textureMap under mLine01TextureRegion.
   */
  private void showLine01Anim() {
		line01Sprite = new Sprite(0, 0, 150f,
				112f, textureMap.get("mLine01TextureRegion"),
				this.getVertexBufferObjectManager());
		lineHideRect = new Rectangle(0, 0, 150f, 120f, this.getVertexBufferObjectManager());

		// The MoveByModifier is registered on line01Sprite, not on the cover, so only the line
		// moves out from under the cover rectangle.
		lineCoverEntityModifier01 = new ParallelEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {

				        // Registering the blink under the engine lock keeps it from racing with
				        // the engine's update of this sprite's modifier list.
				        EngineLock engineLock = mEngine.getEngineLock();
		                engineLock.lock();

		                line01Sprite.registerEntityModifier(lineEntityModifier01);

		                engineLock.unlock();
					}

				},
				new MoveByModifier(0.3f, -300, 300)
		);

		// After the two 0.2 s alpha steps, RemoveLineTask(1) removes the line and the cover.
		lineEntityModifier01 = new SequenceEntityModifier(
				new IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						RemoveLineTask rTask = new RemoveLineTask();
						rTask.execute(1);
					}

				},
				new AlphaModifier(0.2f, 1, 0), new AlphaModifier(0.2f, 0, 1)
		);

		if (lineHideRect == null) {
			lineHideRect = new Rectangle(0, 0, 150f, 120f, this.getVertexBufferObjectManager());
		} 
		if (line01Sprite == null) {
			line01Sprite = new Sprite(0, 0, 150f,
					112f, textureMap.get("mLine01TextureRegion"),
					this.getVertexBufferObjectManager());
		}
        // Both sit at (200, 100) at double scale, with the cover one z-layer above the line, so
        // the line starts hidden.
        lineHideRect.setColor(1f, 1f, 1f);
        lineHideRect.setZIndex(LAYER_LINE_COVER);
        line01Sprite.setZIndex(LAYER_LINE);
        line01Sprite.setPosition(200, 100);
        lineHideRect.setPosition(200, 100);
        line01Sprite.setAlpha(0f);
        lineHideRect.setAlpha(0f);
        line01Sprite.setScale(2.0f);
        lineHideRect.setScale(2.0f);

        mScene.attachChild(lineHideRect);
        mScene.attachChild(line01Sprite);

        mScene.sortChildren();

        line01Sprite.setAlpha(1f);
        lineHideRect.setAlpha(1f);
        // Resetting both modifiers sets their elapsed time back to zero before the move is
        // registered, so the chain starts from the beginning.
        lineCoverEntityModifier01.reset();
        lineEntityModifier01.reset();

        line01Sprite.registerEntityModifier(lineCoverEntityModifier01);
	}
	    
  /**
   * Adds a 100x100 moon at (100, 140), scaled to half the art scale, in the line layer. Each call
   * creates a new sprite in moonSprite, and removeEffectSprite detaches and disposes the one it
   * holds.
   */
  private void showMoon() {
      moonSprite = new Sprite(
              0, 0, 100f, 100f,
              textureMap.get("mMoonTextureRegion"),
              this.getVertexBufferObjectManager());

      moonSprite.setZIndex(LAYER_LINE);
      moonSprite.setPosition(100, 140);
      // With scaleVal 2.844, the moon is drawn at about 1.42 times its 100-pixel size.
      moonSprite.setScale(scaleVal * 0.5f);

      mScene.attachChild(moonSprite);
      
      
  }

    /**
     * Builds the seven text1 sprites: tagged 1 to 7, placed at fixed offsets, black, transparent
     * and at double scale. DrawTextTask(0, ANIM_TEXT1) then starts the chain in which each
     * sprite's step starts the next one.
     */
    private void showText1() {
        text1Sprite01 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText1TextureRegion01"),
                this.getVertexBufferObjectManager());
        text1Sprite02 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText1TextureRegion02"),
                this.getVertexBufferObjectManager());
        text1Sprite03 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText1TextureRegion03"),
                this.getVertexBufferObjectManager());
        text1Sprite04 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText1TextureRegion04"),
                this.getVertexBufferObjectManager());
        text1Sprite05 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText1TextureRegion05"),
                this.getVertexBufferObjectManager());
        text1Sprite06 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText1TextureRegion06"),
                this.getVertexBufferObjectManager());
        text1Sprite07 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText1TextureRegion07"),
                this.getVertexBufferObjectManager());

        text1Sprite01.setTag(1);
        text1Sprite02.setTag(2);
        text1Sprite03.setTag(3);
        text1Sprite04.setTag(4);
        text1Sprite05.setTag(5);
        text1Sprite06.setTag(6);
        text1Sprite07.setTag(7);

        // The 5 s fade-out shared by all seven sprites. Only the sprite with tag 7 starts
        // RemoveText1Task2, so cleanup runs once, when the last sprite's fade ends.
        text01EntityModifier02 = new ParallelEntityModifier(
                new IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(
                            IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(
                            IModifier<IEntity> pEntityModifier,
                            IEntity pEntity) {
                        int tag = pEntity.getTag();

                        Log.d("LIVEWALL text01EntityModifier02 remove tag = ", String.valueOf(tag));
                        
                        if (tag == 7) {
                            Log.d("LIVEWALL text01EntityModifier02 remove tag = ", String.valueOf(tag));
                            RemoveText1Task2 dTask = new RemoveText1Task2();
                            dTask.execute(ANIM_TEXT1);
                        }
                    }

                }, new AlphaModifier(5.0f, 1, 0));

        // Must be set before any text modifier is built, because makeText1Modifier reads
        // textScale.
        textScale = scaleVal;
        float fixVal = 0.01f * textScale;
        // Half of the centered offset for a 200 dp block. For example, a 720-wide surface at 480
        // dpi and textScale 2.844: 200 px is 66.67 dp, times 2.844 is 189.6, and (720 - 189.6) / 4
        // = 132.6, which truncates to 132.
        int xPos = (int)((CAMERA_WIDTH - convertPixelsToDp(200f, getApplicationContext()) * textScale)/2f / 2f);
        int yPos = (int)((CAMERA_HEIGHT - convertPixelsToDp(200f, getApplicationContext()) * textScale)/2f / 2f);
        // Each offset is fixVal times a dp value. In the example above fixVal is 0.02844, so the
        // 53 px offset (17.67 dp) adds about 0.5 px to xPos.
        text1Sprite01.setPosition(fixVal * convertPixelsToDp(53, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(5, getApplicationContext()) + yPos);
        text1Sprite02.setPosition(fixVal * convertPixelsToDp(43, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(38, getApplicationContext()) + yPos);
        text1Sprite03.setPosition(fixVal * convertPixelsToDp(27, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(20, getApplicationContext()) + yPos);
        text1Sprite04.setPosition(fixVal * convertPixelsToDp(12, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(116, getApplicationContext()) + yPos);
        text1Sprite05.setPosition(fixVal * convertPixelsToDp(58, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(5, getApplicationContext()) + yPos);
        text1Sprite06.setPosition(fixVal * convertPixelsToDp(88, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(106, getApplicationContext()) + yPos);
        text1Sprite07.setPosition(fixVal * convertPixelsToDp(147, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(104, getApplicationContext()) + yPos);

        // Starting at twice textScale matches the start of the ScaleModifier, which then shrinks
        // each sprite to textScale.
        text1Sprite01.setScale(2 * textScale);
        text1Sprite02.setScale(2 * textScale);
        text1Sprite03.setScale(2 * textScale);
        text1Sprite04.setScale(2 * textScale);
        text1Sprite05.setScale(2 * textScale);
        text1Sprite06.setScale(2 * textScale);
        text1Sprite07.setScale(2 * textScale);

        // Scaling around the top-left corner keeps each glyph's set position fixed while it
        // shrinks.
        text1Sprite01.setScaleCenter(0, 0);
        text1Sprite02.setScaleCenter(0, 0);
        text1Sprite03.setScaleCenter(0, 0);
        text1Sprite04.setScaleCenter(0, 0);
        text1Sprite05.setScaleCenter(0, 0);
        text1Sprite06.setScaleCenter(0, 0);
        text1Sprite07.setScaleCenter(0, 0);

        // Black start color matches the ColorModifier's start, which then tints toward
        // text01EffectColor.
        text1Sprite01.setColor(0, 0, 0);
        text1Sprite02.setColor(0, 0, 0);
        text1Sprite03.setColor(0, 0, 0);
        text1Sprite04.setColor(0, 0, 0);
        text1Sprite05.setColor(0, 0, 0);
        text1Sprite06.setColor(0, 0, 0);
        text1Sprite07.setColor(0, 0, 0);

        text1Sprite01.setZIndex(LAYER_FRONT_TEXT);
        text1Sprite02.setZIndex(LAYER_FRONT_TEXT);
        text1Sprite03.setZIndex(LAYER_FRONT_TEXT);
        text1Sprite04.setZIndex(LAYER_FRONT_TEXT);
        text1Sprite05.setZIndex(LAYER_FRONT_TEXT);
        text1Sprite06.setZIndex(LAYER_FRONT_TEXT);
        text1Sprite07.setZIndex(LAYER_FRONT_TEXT);

        text1Sprite01.setAlpha(0);
        text1Sprite02.setAlpha(0);
        text1Sprite03.setAlpha(0);
        text1Sprite04.setAlpha(0);
        text1Sprite05.setAlpha(0);
        text1Sprite06.setAlpha(0);
        text1Sprite07.setAlpha(0);

        // The sprites are added at the end of the child list. Their z-index applies after the next
        // sortChildren.
        mScene.attachChild(text1Sprite01);
        mScene.attachChild(text1Sprite02);
        mScene.attachChild(text1Sprite03);
        mScene.attachChild(text1Sprite04);
        mScene.attachChild(text1Sprite05);
        mScene.attachChild(text1Sprite06);
        mScene.attachChild(text1Sprite07);

        // Index 0 selects text1Sprite01, so the chain starts from the first sprite.
        DrawTextTask dTask = new DrawTextTask();
        dTask.execute(0, ANIM_TEXT1);
    }

    /**
     * Same as showText1 for the nine-sprite set, with its own offsets and text02EntityModifier02.
     * Here the fade-out cleanup is triggered by tag 9.
     */
    private void showText2() {
        text2Sprite01 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion01"),
                this.getVertexBufferObjectManager());
        text2Sprite02 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion02"),
                this.getVertexBufferObjectManager());
        text2Sprite03 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion03"),
                this.getVertexBufferObjectManager());
        text2Sprite04 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion04"),
                this.getVertexBufferObjectManager());
        text2Sprite05 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion05"),
                this.getVertexBufferObjectManager());
        text2Sprite06 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion06"),
                this.getVertexBufferObjectManager());
        text2Sprite07 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion07"),
                this.getVertexBufferObjectManager());
        text2Sprite08 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion08"),
                this.getVertexBufferObjectManager());
        text2Sprite09 = new Sprite(0, 0, 200f, 200f, textureMap.get("mText2TextureRegion09"),
                this.getVertexBufferObjectManager());

        text2Sprite01.setTag(1);
        text2Sprite02.setTag(2);
        text2Sprite03.setTag(3);
        text2Sprite04.setTag(4);
        text2Sprite05.setTag(5);
        text2Sprite06.setTag(6);
        text2Sprite07.setTag(7);
        text2Sprite08.setTag(8);
        text2Sprite09.setTag(9);

        // 5 s fade-out whose listener acts only for tag 9, the last text2 sprite.
        text02EntityModifier02 = new ParallelEntityModifier(
                new IEntityModifierListener() {

                    @Override
                    public void onModifierStarted(
                            IModifier<IEntity> pModifier, IEntity pItem) {
                    }

                    @Override
                    public void onModifierFinished(
                            IModifier<IEntity> pEntityModifier,
                            IEntity pEntity) {
                        int tag = pEntity.getTag();

                        if (tag == 9) {
                            RemoveText1Task2 dTask = new RemoveText1Task2();
                            dTask.execute(ANIM_TEXT2);
                        }
                    }

                }, new AlphaModifier(5.0f, 1, 0));

        // Set before makeText2Modifier reads it, through DrawTextTask below.
        textScale = scaleVal;
        float fixVal = 0.01f * textScale;
        int xPos = (int)((CAMERA_WIDTH - convertPixelsToDp(200f, getApplicationContext()) * textScale)/2f / 2f);
        int yPos = (int)((CAMERA_HEIGHT - convertPixelsToDp(200f, getApplicationContext()) * textScale)/2f / 2f);
        // Offsets use the same fixVal times dp rule as the text1 set.
        text2Sprite01.setPosition(fixVal * convertPixelsToDp(35, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(59, getApplicationContext()) + yPos);
        text2Sprite02.setPosition(fixVal * convertPixelsToDp(51, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(44, getApplicationContext()) + yPos);
        text2Sprite03.setPosition(fixVal * convertPixelsToDp(118, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(59, getApplicationContext()) + yPos);
        text2Sprite04.setPosition(fixVal * convertPixelsToDp(66, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(82, getApplicationContext()) + yPos);
        text2Sprite05.setPosition(fixVal * convertPixelsToDp(89, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(4, getApplicationContext()) + yPos);
        text2Sprite06.setPosition(fixVal * convertPixelsToDp(4, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(131, getApplicationContext()) + yPos);
        text2Sprite07.setPosition(fixVal * convertPixelsToDp(51, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(62, getApplicationContext()) + yPos);
        text2Sprite08.setPosition(fixVal * convertPixelsToDp(79, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(129, getApplicationContext()) + yPos);
        text2Sprite09.setPosition(fixVal * convertPixelsToDp(149, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(126, getApplicationContext()) + yPos);

        text2Sprite01.setScale(2 * textScale);
        text2Sprite02.setScale(2 * textScale);
        text2Sprite03.setScale(2 * textScale);
        text2Sprite04.setScale(2 * textScale);
        text2Sprite05.setScale(2 * textScale);
        text2Sprite06.setScale(2 * textScale);
        text2Sprite07.setScale(2 * textScale);
        text2Sprite08.setScale(2 * textScale);
        text2Sprite09.setScale(2 * textScale);

        text2Sprite01.setColor(0, 0, 0);
        text2Sprite02.setColor(0, 0, 0);
        text2Sprite03.setColor(0, 0, 0);
        text2Sprite04.setColor(0, 0, 0);
        text2Sprite05.setColor(0, 0, 0);
        text2Sprite06.setColor(0, 0, 0);
        text2Sprite07.setColor(0, 0, 0);
        text2Sprite08.setColor(0, 0, 0);
        text2Sprite09.setColor(0, 0, 0);

        text2Sprite01.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite02.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite03.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite04.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite05.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite06.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite07.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite08.setZIndex(LAYER_FRONT_TEXT);
        text2Sprite09.setZIndex(LAYER_FRONT_TEXT);

        text2Sprite01.setAlpha(0);
        text2Sprite02.setAlpha(0);
        text2Sprite03.setAlpha(0);
        text2Sprite04.setAlpha(0);
        text2Sprite05.setAlpha(0);
        text2Sprite06.setAlpha(0);
        text2Sprite07.setAlpha(0);
        text2Sprite08.setAlpha(0);
        text2Sprite09.setAlpha(0);

        text2Sprite01.setScaleCenter(0, 0);
        text2Sprite02.setScaleCenter(0, 0);
        text2Sprite03.setScaleCenter(0, 0);
        text2Sprite04.setScaleCenter(0, 0);
        text2Sprite05.setScaleCenter(0, 0);
        text2Sprite06.setScaleCenter(0, 0);
        text2Sprite07.setScaleCenter(0, 0);
        text2Sprite08.setScaleCenter(0, 0);
        text2Sprite09.setScaleCenter(0, 0);

        mScene.attachChild(text2Sprite01);
        mScene.attachChild(text2Sprite02);
        mScene.attachChild(text2Sprite03);
        mScene.attachChild(text2Sprite04);
        mScene.attachChild(text2Sprite05);
        mScene.attachChild(text2Sprite06);
        mScene.attachChild(text2Sprite07);
        mScene.attachChild(text2Sprite08);
        mScene.attachChild(text2Sprite09);

        // Starts the chain at text2Sprite01.
        DrawTextTask dTask = new DrawTextTask();
        dTask.execute(0, ANIM_TEXT2);
    }

    /**
     * Builds the two halves and the whole symbol, all transparent in the line layer.
     * DrawYinYangTask01(0) fades in the first half, whose listener starts the second half. That
     * listener then swaps to the whole symbol, which spins out and is removed.
     */
    private void showYinYang() {
        yinYangSprite01 = new Sprite(0, 0, 200f, 200f, textureMap.get("mYinyangTextureRegion01"),
                this.getVertexBufferObjectManager());
        yinYangSprite02 = new Sprite(0, 0, 200f, 200f, textureMap.get("mYinyangTextureRegion02"),
                this.getVertexBufferObjectManager());

        yinYangSprite01.setTag(1);
        yinYangSprite02.setTag(2);

        yinYangSpriteOriginal = new Sprite(0, 0, 200f, 200f, textureMap.get("mYinyangTextureRegionOriginal"),
                this.getVertexBufferObjectManager());

        textScale = scaleVal;
        float fixVal = 0.01f * textScale;
        // Divides by 2 only once, unlike the text layouts, so the 200 dp block is centered. With
        // the 720-pixel example, (720 - 189.6) / 2 = 265.2, which truncates to 265.
        int xPos = (int)((CAMERA_WIDTH - convertPixelsToDp(200f, getApplicationContext()) * textScale) / 2f);
        int yPos = (int)((CAMERA_HEIGHT - convertPixelsToDp(200f, getApplicationContext()) * textScale) / 2f);
        // The first half is nudged right by fixVal × dp(50). The second half and the whole symbol
        // sit at the block's origin.
        yinYangSprite01.setPosition(fixVal * convertPixelsToDp(50, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(0, getApplicationContext()) + yPos);
        yinYangSprite02.setPosition(fixVal * convertPixelsToDp(0, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(0, getApplicationContext()) + yPos);
        yinYangSpriteOriginal.setPosition(fixVal * convertPixelsToDp(0, getApplicationContext()) + xPos, fixVal * convertPixelsToDp(0, getApplicationContext()) + yPos);

        // The halves start at twice textScale to match makeYinYangModifier1's shrink. The whole
        // symbol uses textScale, the scale the spin-out starts from.
        yinYangSprite01.setScale(2 * textScale);
        yinYangSprite02.setScale(2 * textScale);
        yinYangSpriteOriginal.setScale(textScale);

        yinYangSprite01.setColor(0, 0, 0);
        yinYangSprite02.setColor(0, 0, 0);
        yinYangSpriteOriginal.setColor(yinyangEffectColor[0], yinyangEffectColor[1], yinyangEffectColor[2]);
        
        yinYangSprite01.setZIndex(LAYER_LINE);
        yinYangSprite02.setZIndex(LAYER_LINE);
        yinYangSpriteOriginal.setZIndex(LAYER_LINE);

        yinYangSprite01.setAlpha(0);
        yinYangSprite02.setAlpha(0);
        yinYangSpriteOriginal.setAlpha(0);

        mScene.attachChild(yinYangSprite01);
        mScene.attachChild(yinYangSprite02);
        mScene.attachChild(yinYangSpriteOriginal);

        // Index 0 selects yinYangSprite01.
        DrawYinYangTask01 dTask = new DrawYinYangTask01();
        dTask.execute(0);
    }

    /**
     * Shows only the whole symbol, centered, tinted and at alpha 0.7, and starts its slow endless
     * rotation through DrawYinYangTask03. The two half sprites are created and tagged but not
     * attached to the scene.
     */
    private void showYinYang2() {
        yinYangSprite01 = new Sprite(0, 0, 200f, 200f, textureMap.get("mYinyangTextureRegion01"),
                this.getVertexBufferObjectManager());
        yinYangSprite02 = new Sprite(0, 0, 200f, 200f, textureMap.get("mYinyangTextureRegion02"),
                this.getVertexBufferObjectManager());

        yinYangSprite01.setTag(1);
        yinYangSprite02.setTag(2);

        yinYangSpriteOriginal = new Sprite(0, 0, 200f, 200f, textureMap.get("mYinyangTextureRegionOriginal"),
                this.getVertexBufferObjectManager());

        textScale = scaleVal;
        // Same centered layout as showYinYang: (surface size - dp(200) × textScale) / 2, truncated
        // to int.
        int xPos = (int)((CAMERA_WIDTH - convertPixelsToDp(200f, getApplicationContext()) * textScale) / 2f);
        int yPos = (int)((CAMERA_HEIGHT - convertPixelsToDp(200f, getApplicationContext()) * textScale) / 2f);
        yinYangSpriteOriginal.setPosition(xPos, yPos);

        yinYangSpriteOriginal.setScale(textScale);
        yinYangSpriteOriginal.setColor(yinyangEffectColor[0], yinyangEffectColor[1], yinyangEffectColor[2]);
        
        yinYangSpriteOriginal.setZIndex(LAYER_LINE);

        yinYangSpriteOriginal.setAlpha(0.7f);

        mScene.attachChild(yinYangSpriteOriginal);

        // The task builds and registers makeYinYangModifier3's rotation loop.
        DrawYinYangTask03 dTask = new DrawYinYangTask03();
        dTask.execute();

    }

    /**
     * Opens the private preferences file named by SHARED_PREFS_NAME through the application
     * context.
     */
    private void getSharedPref() {
        sharedPref = this.getApplicationContext().getSharedPreferences(
                SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }
  
    /**
     * Overlays stored settings on initializeSettings' defaults, but only when the day or night key
     * is stored as true. The day branch wins if both are true. A missing effect color reads as 0,
     * and so does a missing leaf color. For example, day=true with day_effect=false turns off the
     * water effect and then reads the leaf flag, which defaults to false.
     */
    private void loadData() {
        
        if (sharedPref == null) {
            getSharedPref();
        }
        
        // Keys are the text of string resources, so whatever writes these preferences must use the
        // same resource strings.
        boolean _isDay = sharedPref.getBoolean(this.getString(R.string.day), false);
        boolean _isNight = sharedPref.getBoolean(this.getString(R.string.night), false);
        
        // When neither key is true, nothing is overwritten and the defaults from
        // initializeSettings stay in force.
        if (_isDay || _isNight) {
            
            // 昼か夜か
            isDay = _isDay;
            // Both flags are copied as stored, so isNight can be true alongside isDay. setEffects
            // tests only isDay.
            isNight = _isNight;

            // 昼のときのEffect色の読み込み
            if (isDay) {
                Log.d("ART LIVE LOAD DAY ", "a");
                // An unset day-effect key reads as false and switches the water effect off, even
                // though initializeSettings turned it on.
                isDayEffect = sharedPref.getBoolean(this.getString(R.string.day_effect), false);
                if (isDayEffect) {
                    float dayR = sharedPref.getFloat(this.getString(R.string.day_effect_r), 0.0f);
                    float dayG = sharedPref.getFloat(this.getString(R.string.day_effect_g), 0.0f);
                    float dayB = sharedPref.getFloat(this.getString(R.string.day_effect_b), 0.0f);
                    dayEffectColor[0] = dayR;
                    dayEffectColor[1] = dayG;
                    dayEffectColor[2] = dayB;
                    Log.d("ART LIVE LOAD DAY EFFECT R =  ", String.valueOf(dayR));
                    Log.d("ART LIVE LOAD DAY EFFECT G =  ", String.valueOf(dayG));
                    Log.d("ART LIVE LOAD DAY EFFECT B =  ", String.valueOf(dayB));
                }
            } else if (isNight) {
                Log.d("ART LIVE LOAD NIGHT ", "a");
                isNightEffect1 = sharedPref.getBoolean(this.getString(R.string.night_effect1), false);
                if (isNightEffect1) {
                    float night1R = sharedPref.getFloat(this.getString(R.string.night_effect1_r), 0.0f);
                    float night1G = sharedPref.getFloat(this.getString(R.string.night_effect1_g), 0.0f);
                    float night1B = sharedPref.getFloat(this.getString(R.string.night_effect1_b), 0.0f);
                    night1EffectColor[0] = night1R;
                    night1EffectColor[1] = night1G;
                    night1EffectColor[2] = night1B;
                    Log.d("ART LIVE LOAD NIGHT1 EFFECT R =  ", String.valueOf(night1R));
                    Log.d("ART LIVE LOAD NIGHT1 EFFECT G =  ", String.valueOf(night1G));
                    Log.d("ART LIVE LOAD NIGHT1 EFFECT B =  ", String.valueOf(night1B));
                }
            } else {
                Log.d("ART LIVE LOAD NOTHING ", "a");
                return;
            }

            // Reached in both day and night mode. An unset leaf key turns the leaves off,
            // overriding the default.
            isLeaf = sharedPref.getBoolean(this.getString(R.string.leaf_effect), false);
            if (isLeaf) {
                float leafR = sharedPref.getFloat(this.getString(R.string.leaf_effect_r), 0.0f);
                float leafG = sharedPref.getFloat(this.getString(R.string.leaf_effect_g), 0.0f);
                float leafB = sharedPref.getFloat(this.getString(R.string.leaf_effect_b), 0.0f);
                snowEffectColor[0] = leafR;
                snowEffectColor[1] = leafG;
                snowEffectColor[2] = leafB;
                Log.d("ART LIVE LOAD LEAF EFFECT R =  ", String.valueOf(leafR));
                Log.d("ART LIVE LOAD LEAF EFFECT G =  ", String.valueOf(leafG));
                Log.d("ART LIVE LOAD LEAF EFFECT B =  ", String.valueOf(leafB));
            }
            
        }
    
        
    }
    
	/**
	 * Rebuilds every effect from the current flags. It resets the tap state, removes old particles
	 * and effect sprites under the engine lock, then builds the backdrop color and the new
	 * particle systems. With the defaults this gives a white backdrop, red water and day-mode
	 * leaves.
	 */
	private void setEffects() {

		if (tapAnims == null) {
			tapAnims = new ArrayList<Integer>();
		}
		// Clearing instead of replacing keeps the same list object once it exists.
		tapAnims.clear();

		animCount = 0;
		isAnimating = false;

		// イベント中、アニメーション中の場合にはいったん終了させる
	    EngineLock engineLock = mEngine.getEngineLock();
	    engineLock.lock();

        // Removal happens under the lock so the engine never draws or updates a system or sprite
        // while it is being detached and disposed.
        removeParticles();
        removeEffectSprite();
        
		engineLock.unlock();

		// Night mode is simply "not day". With isDay false, the backdrop turns dark even if
		// isNight is also false.
		if (isDay) {
			// 昼には水のeffectをつける
			setDayMode();

			if (isDayEffect) {
				makeWaterParticle();
			}
		} else {
			// 夜にはパーティクルをつける
			setNightMode();

			if (isNightEffect1) {
				makeBGParticle(1);
			}
		}

		// Leaves are built in either mode. The mode only picks whether they blend additively.
		if (isLeaf) {
            // 葉っぱをつける
		    makeSnowParticle(isDay ? DAY_MODE : NIGHT_MODE);
		}

	}

	/**
	 * Detaches and disposes the moon, both text sets, the line and the yin-yang sprites. The
	 * fields keep their references, which is why cleanSprite checks isDisposed.
	 */
	private void removeEffectSprite() {
        cleanSprite(moonSprite);
        cleanSprite(text1Sprite01);
        cleanSprite(text1Sprite02);
        cleanSprite(text1Sprite03);
        cleanSprite(text1Sprite04);
        cleanSprite(text1Sprite05);
        cleanSprite(text1Sprite06);
        cleanSprite(text1Sprite07);
        cleanSprite(text2Sprite01);
        cleanSprite(text2Sprite02);
        cleanSprite(text2Sprite03);
        cleanSprite(text2Sprite04);
        cleanSprite(text2Sprite05);
        cleanSprite(text2Sprite06);
        cleanSprite(text2Sprite07);
        cleanSprite(text2Sprite08);
        cleanSprite(text2Sprite09);
        cleanSprite(line01Sprite);
        cleanSprite(yinYangSprite01);
        cleanSprite(yinYangSprite02);
        cleanSprite(yinYangSpriteOriginal);
	    
	}

    /**
     * Null-tolerant, and the isDisposed check prevents a second dispose when the same sprite is
     * cleaned again, such as on the next setEffects.
     */
    private void cleanSprite(Sprite item) {
		if (item != null) {
			item.detachSelf();
			// Fields keep disposed sprites after cleanup, so without this check a repeated
			// setEffects would dispose the same sprite twice.
			if (!item.isDisposed()) {
				item.dispose();
			}
		}
	}

	/**
	 * Taps are passed to the base class only. Nothing in this class starts an animation from a
	 * tap.
	 */
	@Override
	protected void onTap(int pX, int pY) {
        super.onTap(pX, pY);
	}
	
	/**
	 * Color variant of the reveal step. doInBackground turns an index above picList.size() into
	 * -1. onPostExecute, on the main thread, gives a layer index the 0.5 s green-to-black fade and
	 * gives index picList.size() the 1.5 s fade on the finished art.
	 */
	class ArtColorDrawTask extends AsyncTask<Integer, Object, Integer> {

		/**
		 * params[0] must be present. If it is missing, the exception is printed and -1 is
		 * returned, so nothing is registered.
		 */
		@Override
		protected Integer doInBackground(Integer... params) {
			int workingNo = -1;
			try{
				workingNo = params[0];

				// Matches drawArt's bound: picList.size() itself is kept because it selects the
				// finished art.
				if (workingNo >= picList.size() + 1) {
					workingNo = -1;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return workingNo;
		}

		/**
		 * Index -1 matches no branch, so nothing is registered.
		 */
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			try{

				// 透過タイミングの設定
				if(result >= 0 && result < picList.size()){
					// A deep copy gives each registration its own elapsed time, and
					// auto-unregistering drops it once it finishes.
					ParallelEntityModifier entityModifier = fadeInColorEntityModifier.deepCopy();
					entityModifier.setAutoUnregisterWhenFinished(true);
					
					picList.get(result).registerEntityModifier(entityModifier);
				} else if (result == picList.size()){
					//残りをすべて透過させる
					ParallelEntityModifier entityModifier = fadeInColorEntityModifier2.deepCopy();
					entityModifier.setAutoUnregisterWhenFinished(true);
					
					originalSprite.registerEntityModifier(entityModifier);
				} 

			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Does the same as drawArt, split across threads: the modifiers are built in doInBackground,
	 * and onPostExecute clears, hides and registers them on the main thread. The built modifiers
	 * are kept in fields so the second step can use them.
	 */
	class ArtDrawTask extends AsyncTask<Integer, Object, Integer> {

		ParallelEntityModifier entityModifier;
		SequenceEntityModifier entityModifier2;
		
		/**
		 * Only 0 through picList.size() builds a modifier. Larger indices become -1, and negative
		 * ones pass through unchanged, so neither registers anything later.
		 */
		@Override
		protected Integer doInBackground(Integer... params) {
			int workingNo = -1;
			try{
				workingNo = params[0];

				if (workingNo >= picList.size() + 1) {
					workingNo = -1;
				} else if (workingNo >= 0 && workingNo <= picList.size()){

					// 次のレイヤーのアニメーションを登録する
					if (workingNo >= 0 && workingNo < picList.size()){
						entityModifier = makePicModifier1();
					} else if (workingNo == picList.size()){
						entityModifier = new ParallelEntityModifier(new AlphaModifier(4.0f, 1.0f, 0.0f));
						entityModifier2 = makePicModifier2();
					}

				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return workingNo;
		}

		/**
		 * Same branches and ordering as drawArt: index 0 first clears and hides every layer and
		 * the finished art, and index picList.size() fades all layers out while the finished art
		 * fades in.
		 */
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			try{

				// 透過タイミングの設定
				if(result == 0){
					for (Sprite item : picList) {
						item.clearEntityModifiers();
						item.setAlpha(0.0f);
					}
					originalSprite.clearEntityModifiers();
					originalSprite.setAlpha(0.0f);
					picList.get(result).registerEntityModifier(entityModifier);
				} else if(result > 0 && result < picList.size()){
					picList.get(result).registerEntityModifier(entityModifier);
				} else if (result == picList.size()){
					//残りをすべて透過させる
					for (Sprite item : picList) {
						item.clearEntityModifiers();
						// Each layer needs its own copy of the fade-out, for the same reason as in
						// drawArt.
						item.registerEntityModifier(entityModifier.deepCopy());
					}
					originalSprite.registerEntityModifier(entityModifier2);
				} 

			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts one text step. It takes a 0-based sprite index and an animation id, builds the
	 * matching text modifier in doInBackground, and registers it on the sprite at that index in
	 * onPostExecute. Index n selects sprite n + 1, and an index outside the set registers nothing.
	 */
	class DrawTextTask extends AsyncTask<Integer, Object, Object> {

		ParallelEntityModifier entityModifier;
		int no = -1;
		int text = -1;
		
		/**
		 * Both params must be present. The fields written here are read later by onPostExecute.
		 */
		@Override
		protected Integer doInBackground(Integer... params) {
			try{
				no = params[0];
				text = params[1];

		        // An id other than ANIM_TEXT1 or ANIM_TEXT2 leaves entityModifier null, and the
		        // switch in onPostExecute then matches no case.
		        switch (text) {
                case ANIM_TEXT1:
	                	entityModifier = makeText1Modifier();
	                	break;
                case ANIM_TEXT2:
                	entityModifier = makeText2Modifier();
                	break;
                }
			} catch(Exception e){
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The text sprites must still exist. If RemoveText1Task2 has already nulled them, the call
		 * throws and the exception is only printed.
		 */
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try{
	    	    switch (text) {
	            case ANIM_TEXT1:
	                	// Index 7 or higher has no case for the seven-sprite set, so no step is
	                	// registered.
	                	switch (no) {
	        			case 0:
	        				text1Sprite01.registerEntityModifier(this.entityModifier);
	        				break;
	        			case 1:
	        				text1Sprite02.registerEntityModifier(this.entityModifier);
	        				break;
	        			case 2:
	        				text1Sprite03.registerEntityModifier(this.entityModifier);
	                		break;
	        			case 3:
	        				text1Sprite04.registerEntityModifier(this.entityModifier);
	        				break;
	        			case 4:
	        				text1Sprite05.registerEntityModifier(this.entityModifier);
	        				break;
	        			case 5:
	        				text1Sprite06.registerEntityModifier(this.entityModifier);
	        				break;
	        			case 6:
	        				text1Sprite07.registerEntityModifier(this.entityModifier);
	        				break;
	                	}
	                	break;
	            case ANIM_TEXT2:
                	switch (no) {
        			case 0:
        				text2Sprite01.registerEntityModifier(this.entityModifier);
        				break;
        			case 1:
        				text2Sprite02.registerEntityModifier(this.entityModifier);
        				break;
        			case 2:
        				text2Sprite03.registerEntityModifier(this.entityModifier);
                		break;
        			case 3:
        				text2Sprite04.registerEntityModifier(this.entityModifier);
        				break;
        			case 4:
        				text2Sprite05.registerEntityModifier(this.entityModifier);
        				break;
        			case 5:
        				text2Sprite06.registerEntityModifier(this.entityModifier);
        				break;
        			case 6:
        				text2Sprite07.registerEntityModifier(this.entityModifier);
        				break;
        			case 7:
        				text2Sprite08.registerEntityModifier(this.entityModifier);
        				break;
        			case 8:
        				text2Sprite09.registerEntityModifier(this.entityModifier);
        				break;
                	}
                	break;
	            }

			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fades in one yin-yang half: index 0 selects yinYangSprite01, index 1 selects
	 * yinYangSprite02, and any other index registers nothing.
	 */
	class DrawYinYangTask01 extends AsyncTask<Integer, Object, Object> {

		ParallelEntityModifier entityModifier;
		int no = -1;
		
		@Override
		protected Integer doInBackground(Integer... params) {
			try {
				no = params[0];

				entityModifier = makeYinYangModifier1();
        	} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try {
            	// The modifier is built for every index, but only 0 and 1 register it.
            	switch (no) {
    			case 0:
    				yinYangSprite01.registerEntityModifier(this.entityModifier);
    				break;
    			case 1:
                    yinYangSprite02.registerEntityModifier(this.entityModifier);
                    break;
    			default:
                }

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Switches from the two halves to the whole symbol. The whole symbol appears at alpha 0.7,
	 * both halves are hidden, and makeYinYangModifier2's spin-out starts on the whole symbol.
	 */
	class DrawYinYangTask02 extends AsyncTask<Integer, Object, Object> {

		ParallelEntityModifier entityModifier;
		
		@Override
		protected Integer doInBackground(Integer... params) {
			try {
				entityModifier = makeYinYangModifier2();
        	} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try {
                // Alpha 0.7 matches the start of the spin-out's alpha step and the end alpha of
                // the halves' fade-in.
                yinYangSpriteOriginal.setAlpha(0.7f);
                yinYangSprite01.setAlpha(0);
                yinYangSprite02.setAlpha(0);
                yinYangSpriteOriginal.registerEntityModifier(this.entityModifier);
            } catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Registers makeYinYangModifier3's rotation loop on the whole symbol, which is only attached
	 * by showYinYang2.
	 */
	class DrawYinYangTask03 extends AsyncTask<Integer, Object, Object> {

	    LoopEntityModifier entityModifier;
        
        @Override
        protected Integer doInBackground(Integer... params) {
            try {
                entityModifier = makeYinYangModifier3();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                yinYangSpriteOriginal.registerEntityModifier(this.entityModifier);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


	/**
	 * Tidies a sprite after a color fade. The caller must set item before execute. The given
	 * modifier is unregistered, then the sprite's modifiers are cleared, it is reset, and it is
	 * left opaque. A null item or a null modifier skips the matching steps.
	 */
	class RemoveModifierTask extends AsyncTask<IEntityModifier, Object, Object> {

		Sprite item;
		
		@Override
		protected Integer doInBackground(IEntityModifier... params) {
			try {
				// Runs on the background thread, without the engine lock.
				if (this.item != null) {
					if (params[0] != null) {
					    this.item.unregisterEntityModifier(params[0]);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * On the main thread: clearing removes anything left after the unregister, and alpha 1
		 * leaves the layer fully visible after the reset.
		 */
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try {
			    if (this.item != null) {
	                this.item.clearEntityModifiers();
	                this.item.reset();
	                this.item.setAlpha(1.0f);
			    }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Removes the line sprite and its cover when given 1. Any other value does nothing.
	 */
	class RemoveLineTask extends AsyncTask<Integer, Object, Object> {
		int no = -1;
		@Override
		protected Integer doInBackground(Integer... params) {
			try {
				no = params[0];
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try {

				// Both objects are detached, disposed and nulled under the engine lock so the
				// engine cannot draw them mid-removal.
				switch (no) {
				case 1:
				    EngineLock engineLock = mEngine.getEngineLock();
	                engineLock.lock();

	                line01Sprite.detachSelf();
	                line01Sprite.dispose();
	                line01Sprite = null;
	                lineHideRect.detachSelf();
	                lineHideRect.dispose();
	                lineHideRect = null;

	                engineLock.unlock();

					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Starts the shared 5 s fade-out on every sprite of the chosen text set. The template's own
     * listener acts only for the last tag, so RemoveText1Task2 runs once.
     */
    class RemoveText1Task extends AsyncTask<Integer, Object, Object> {
        int text = -1;

        @Override
        protected Integer doInBackground(Integer... params) {
            text = params[0];
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {

                // Ids other than ANIM_TEXT1 and ANIM_TEXT2 match no case and start no fade-out.
                switch (text) {
                case ANIM_TEXT1:
                    // Resetting the template first sets its elapsed time back to zero, so its
                    // copies and the original all start at the beginning.
                    text01EntityModifier02.reset();
                    text1Sprite01.registerEntityModifier(text01EntityModifier02.deepCopy());
                    text1Sprite02.registerEntityModifier(text01EntityModifier02.deepCopy());
                    text1Sprite03.registerEntityModifier(text01EntityModifier02.deepCopy());
                    text1Sprite04.registerEntityModifier(text01EntityModifier02.deepCopy());
                    text1Sprite05.registerEntityModifier(text01EntityModifier02.deepCopy());
                    text1Sprite06.registerEntityModifier(text01EntityModifier02.deepCopy());
                    // The last sprite receives the template itself, and the others get deep
                    // copies, so each has its own copy running.
                    text1Sprite07.registerEntityModifier(text01EntityModifier02);
                    break;
                case ANIM_TEXT2:
                    text02EntityModifier02.reset();
                    text2Sprite01.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite02.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite03.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite04.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite05.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite06.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite07.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite08.registerEntityModifier(text02EntityModifier02.deepCopy());
                    text2Sprite09.registerEntityModifier(text02EntityModifier02);
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Removes the chosen text set after its fade-out: each sprite is detached, disposed and nulled
	 * under the engine lock, then isAnimating is set to false.
	 */
	class RemoveText1Task2 extends AsyncTask<Integer, Object, Object> {
		int text = -1;
		@Override
		protected Integer doInBackground(Integer... params) {
			text = params[0];

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try {

			    // An exception inside the switch skips the unlock below, and it is only printed.
			    EngineLock engineLock = mEngine.getEngineLock();
                engineLock.lock();

				switch (text) {
				case ANIM_TEXT1:
					text1Sprite01.detachSelf(); text1Sprite01.dispose();text1Sprite01 = null;
					text1Sprite02.detachSelf(); text1Sprite02.dispose();text1Sprite02 = null;
					text1Sprite03.detachSelf(); text1Sprite03.dispose();text1Sprite03 = null;
					text1Sprite04.detachSelf(); text1Sprite04.dispose();text1Sprite04 = null;
					text1Sprite05.detachSelf(); text1Sprite05.dispose();text1Sprite05 = null;
					text1Sprite06.detachSelf(); text1Sprite06.dispose();text1Sprite06 = null;
					text1Sprite07.detachSelf(); text1Sprite07.dispose();text1Sprite07 = null;
	                break;
                // This case has no break and falls into default, which only breaks.
                case ANIM_TEXT2:
                    text2Sprite01.detachSelf(); text2Sprite01.dispose();text2Sprite01 = null;
                    text2Sprite02.detachSelf(); text2Sprite02.dispose();text2Sprite02 = null;
                    text2Sprite03.detachSelf(); text2Sprite03.dispose();text2Sprite03 = null;
                    text2Sprite04.detachSelf(); text2Sprite04.dispose();text2Sprite04 = null;
                    text2Sprite05.detachSelf(); text2Sprite05.dispose();text2Sprite05 = null;
                    text2Sprite06.detachSelf(); text2Sprite06.dispose();text2Sprite06 = null;
                    text2Sprite07.detachSelf(); text2Sprite07.dispose();text2Sprite07 = null;
                    text2Sprite08.detachSelf(); text2Sprite08.dispose();text2Sprite08 = null;
                    text2Sprite09.detachSelf(); text2Sprite09.dispose();text2Sprite09 = null;
                default:
                    break;
                }

                engineLock.unlock();

                // Runs only after the lock is released, so a failed removal leaves isAnimating
                // unchanged.
                isAnimating = false;

                Log.d("LIVEWALL REMOVE TEXT1 isAnimating = ", isAnimating ? "true" : "false");
                
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Removes the two halves and the whole symbol after the spin-out, then sets isAnimating to
	 * false. doInBackground does nothing, so the task only moves this work to the main thread.
	 */
	class RemoveYinYangTask extends AsyncTask<Integer, Object, Object> {

		@Override
		protected Integer doInBackground(Integer... params) {

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			try {

			    EngineLock engineLock = mEngine.getEngineLock();
                engineLock.lock();

                // Each sprite is detached, disposed and nulled in turn under the engine lock. If
                // one is already null, the exception stops the rest and skips the unlock.
                yinYangSprite01.detachSelf(); yinYangSprite01.dispose();yinYangSprite01 = null;
                yinYangSprite02.detachSelf(); yinYangSprite02.dispose();yinYangSprite02 = null;
                yinYangSpriteOriginal.detachSelf(); yinYangSpriteOriginal.dispose();yinYangSpriteOriginal = null;

                engineLock.unlock();

                isAnimating = false;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
