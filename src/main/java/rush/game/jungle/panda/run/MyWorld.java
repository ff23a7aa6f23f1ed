/*
 * Builds one level's Box2D world from a Tiled map and advances and draws it frame by frame. The
 * constructor creates the player body, turns each "Items" cell into a static ground square, reads
 * the "Bugs" and "Coins" layers into lists, then installs a contact listener. render is called
 * every frame: it checks the win line, steps physics, draws background, visible tiles, bugs,
 * coins, coin effects and the player, and checks for death. Contacts only set flags through
 * bugDie, coinDie and adamHurt, and render destroys the flagged bodies on a later frame, because
 * Box2D locks the world during a step. Life, score, level, status and jump flags live in the
 * static Settings fields.
 */
package rush.game.jungle.panda.run;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * My game world
 * 
 */
public class MyWorld {
    
    /**
     * How long the player stays invulnerable after a hit, in the same time units render receives;
     * while blinking, the player is drawn only when the elapsed time modulo adamBlinkPeriod equals
     * 1.
     */
    public final static int adamBlinkDuration = 1500;
    public final static int adamBlinkPeriod = 3;
    
    /**
     * Size of the player's and each bug's collision polygon in physics units, measured from the
     * body origin at its bottom-left corner.
     */
    public final static float adamWidth = 0.3f;
    public final static float adamHeight = 0.4f;
    public final static String adamName = "adam";
    
    public final static String mapName = "map/Level";
    public final static String mapSuffix = ".tmx";
    public final static float groundSize = 0.5f;
    
    /**
     * Pixels per physics unit, so a 0.5 ground cell is 40 px wide; gameToBox is the inverse,
     * 0.0125.
     */
    public final static float boxToGame = 80f;
    public final static float gameToBox = 1/boxToGame;
    /**
     * Shifts the player sprite down by 0.05 * 80 = 4 px relative to the body.
     */
    public final static float adamYFix = -0.05f;
    
    public static final float bg1Speed = 0.1f;
    public static final float bg2Speed = 0.04f;
    
    public TiledMap map;
    public Body adam;
    
    public long adamBlinkStart;
    public boolean adamBlinking;
    /**
     * Tile layers drawn each frame, in this order. The "Bugs" and "Coins" layers are removed from
     * the map during construction and are never in this list.
     */
    public static final String[] layers = {"Items", "Waterbridge", "Deku"};
    public float worldWidth;
    
    public List<Coin> coins;
    public float coinRotation = 40.0f;
    public int coinDirection = -1;
    
    public List<Bug> bugs;
    
    public List<CoinEffect> coinEffects;
    
    public boolean isWin;
    
    public Box2DDebugRenderer debugRenderer;
    public OrthographicCamera debugCamera;
    
    public World pWorld;
    public boolean adamIsDead;
    /**
     * Time of the last rendered frame. beginContact gets no time argument, so it reads this field.
     * Because render sets it at its end, callbacks fired during a step see the previous frame's
     * time.
     */
    public long time;
    
    public MyWorld() {
        
        debugRenderer = new Box2DDebugRenderer();
        debugCamera = new OrthographicCamera(10, 6);
        
        debugCamera.position.set(5, 3, 0);
        debugCamera.update();
    	
    	
        // The true argument lets resting bodies sleep.
        pWorld = new World(Config.gravity, true);
        time = 0;
        
        // The player is created before the map is loaded, at (5.5, 6) in physics units; its user
        // data string is how the contact listener recognises it.
        addAdam(new Vector2(5.5f, 6f));
        adam.setUserData(adamName);
        adamBlinkStart = 0;
        adamBlinking = false;
        adamIsDead = false;
        
        // Resets life, score and jump flags for the new level. Settings.level selects the file,
        // e.g. level 3 loads "map/Level3.tmx".
        Settings.reInit();
        
        // Load map
        TmxMapLoader.Parameters params = new TmxMapLoader.Parameters();
        map = new TmxMapLoader().load(mapName +Settings.level+ mapSuffix, params);
        
        TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get("Items");
        
        // Level width in pixels; render divides it by boxToGame to place the win line.
        worldWidth = layer.getWidth() * Config.cellWidth;
        
        int w = layer.getWidth();
        int h = layer.getHeight();
        // Cell (i, j) becomes a static square at (i * 0.5, j * 0.5) physics units, so columns and
        // rows map one-to-one onto ground squares.
        for (int i = 0; i < w; ++i)
            for (int j = 0; j < h; ++j) {
                if (layer.getCell(i, j) != null) {
                    addBackground(new Vector2(i*groundSize, j*groundSize));
                }
            }
        
        initBugs(w);
        
        initCoins(w);
        
        coinEffects = new ArrayList<CoinEffect>();
        
        
        createCollisionListener();
        
        isWin = false;
        
    }

    /**
     * Every non-empty "Bugs" cell becomes a Bug with a starting velocity of -0.8 on x. No physics
     * body is made here: render creates it once the camera comes near. The layer is then removed
     * from the map.
     */
    private void initBugs(int mapWidth) {
        bugs = new ArrayList<Bug>();
        
        TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get("Bugs");
        
        int w = layer.getWidth();
        int h = layer.getHeight();
        for (int i = 0; i < w; ++i)
            for (int j = 0; j < h; ++j) {
                if (layer.getCell(i, j) != null) {
                    Bug bug = new Bug(new Vector2(i*groundSize, j*groundSize), new Vector2(-0.8f, 0), ImgResources.aniBoxer);
                    bugs.add(bug);
                }
            }
        map.getLayers().remove(layer);
    }
    
    /**
     * Unlike bugs, coins get their sensor bodies right away. The Coin is stored as user data, so
     * the contact listener can cast it back.
     */
    private void initCoins(int mapWidth) {
        coins = new ArrayList<Coin>();
        
        TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get("Coins");
        
        int w = layer.getWidth();
        int h = layer.getHeight();
        for (int i = 0; i < w; ++i)
            for (int j = 0; j < h; ++j) {
                if (layer.getCell(i, j) != null) {
                    
                    Coin coin = new Coin(new Vector2(i*groundSize, j*groundSize),
                            ImgResources.aniCoin
                            );
                    coin.body = addCoin(coin.position);
                    coin.body.setUserData(coin);
                    coins.add(coin);
                }
            }
        

        map.getLayers().remove(layer);
    }

    private void createCollisionListener() {
        pWorld.setContactListener(new ContactListener() {
            
            @Override
            public void endContact(Contact contact) {
                
            }
            
            // Bodies without user data, such as ground squares, are ignored. The null check also
            // has to come first, because equals is then called on the other body's user data.
            @Override
            public void beginContact(Contact contact) {
                
                Fixture fa = contact.getFixtureA();
                Fixture fb = contact.getFixtureB();
                Body a = fa.getBody();
                Body b = fb.getBody();
                
                if (a.getUserData() == null || b.getUserData() == null) return;
                
                // Stomp rule: both bodies have their origin at the bottom-left of their polygon,
                // so this compares bottom edges. If the player is more than 0.02 higher (e.g. 1.45
                // vs 1.0), only the bug dies; otherwise the player is hurt and the bug dies too.
                // Both A/B orders are checked because Box2D does not fix which fixture is A.
                if (a.getUserData() instanceof Bug && b.getUserData().equals(adamName)) {
                    if (adam.getPosition().y - a.getPosition().y > 0.02f) {
                        bugDie((Bug) a.getUserData(), time);
                    } else {
                        adamHurt(time);
                        bugDie((Bug) a.getUserData(), time);
                    }
                }
                
                if (b.getUserData() instanceof Bug && a.getUserData().equals(adamName)) {
                    if (adam.getPosition().y - b.getPosition().y > 0.02f) {
                        bugDie((Bug) b.getUserData(), time);
                    } else {
                        adamHurt(time);
                        bugDie((Bug) b.getUserData(), time);
                    }
                }
                
                // A coin is a sensor, so touching it only reports the contact, with no collision
                // response, and collects it.
                if (a.getUserData() instanceof Coin && b.getUserData().equals(adamName)) {
                    coinDie((Coin) a.getUserData(), time);
                }
                
                if (b.getUserData() instanceof Coin && a.getUserData().equals(adamName)) {
                    coinDie((Coin) b.getUserData(), time);
                }
            }
            
            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
                
            }
            
            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
                
            }
        });
    }
    
    
    /**
     * Runs once per frame in a fixed order: win check, physics step, then drawing back to front,
     * with the player last. Example: worldWidth 8000 px is 100 units, so the level is won once the
     * player's x reaches 94.5.
     */
    public void render(SpriteBatch batch, long time, Camera cam) {
        
        // is level finished ?
        if (adam.getPosition().x >= worldWidth*gameToBox - 5.5f) win();
        
        // Move bodies
        if (time > 0) {
            // Fixed step of 0.025 with 6 velocity and 2 position iterations, independent of real
            // frame time. A frame with time 0 draws the world without simulating it.
            pWorld.step(0.025f, 6, 2);
            
            // A near-zero vertical speed clears both jump flags, which re-enables the first jump
            // in adamJump.
            if (Math.abs(adam.getLinearVelocity().y) < Config.vThreshold) {
                Settings.jumping1 = false;
                Settings.jumping2 = false;
            }
            
        }
        
        // background 1
        float bgx = cam.position.x - 400;
        float bgy = 0;
        // The background's left edge sits 400 px left of the camera centre. Vertically it stays at
        // 0 until the camera centre rises above 240, then follows it.
        if (cam.position.y > 240)
            bgy = cam.position.y - 240;
        else
            bgy = 0;
        batch.draw(ImgResources.background(), bgx, bgy);
        
        
        // draw visible tiles
        int sw = (int) ((cam.position.x-450)/groundSize/boxToGame);
        int ew = (int) ((cam.position.x+450)/groundSize/boxToGame);

        for (String l : layers) {
            TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get(l);
            
            int h = layer.getHeight();
            
            for (int i = sw; i <= ew; ++i)
                for (int j = 0; j < h; ++j) {
                    if (layer.getCell(i, j) != null)
                        batch.draw(
                                layer.getCell(i, j).getTile().getTextureRegion(),
                                i * Config.cellWidth, j * Config.cellHeight);
                }
        }
        
        
        float w = 88;
        float h = 64;
        // draw bugs
        for (Bug bug : bugs) {
            // A bug's body is created once its start x is within 6 units right of the camera
            // centre. It stays active after that, even when off screen.
            if (bug.position.x - cam.position.x*gameToBox <= 6f && !bug.isActive) {
                bug.isActive = true;
                bug.body = addBug(bug.position);
                bug.body.setUserData(bug);
                bug.body.setLinearVelocity(bug.velocity);
            }
            
            // Deferred destruction from bugDie. Clearing toDelete makes sure the body is destroyed
            // only once.
            if (bug.isDead && bug.toDelete) {
                pWorld.destroyBody(bug.body);
                bug.toDelete = false;
            }
            
            if (bug.isActive && !bug.isDead) {
                if (bug.body.getPosition().y < 0)
                    bugDie(bug, time);
                // A bug that has almost stopped horizontally, e.g. against a wall, turns around,
                // at most once per 200 time units so it does not flip back while still slowed. Its
                // x speed is then reapplied every frame as the stored velocity.x, negated when
                // flipX is set, while vertical speed is left to gravity.
                if (Math.abs(bug.body.getLinearVelocity().x) < Config.vThreshold
                        && time - bug.lastFlipTime >= 200) {
                    bug.flipX = !bug.flipX;
                    bug.lastFlipTime = time;
                }
                bug.body.setLinearVelocity(new Vector2((bug.flipX ? -1 : 1) * bug.velocity.x, bug.body
                        .getLinearVelocity().y));
                
                TextureRegion bugFrame = bug.ani.currentFrame(time);
                // Bug sprite is 88x64 px, drawn 0.4 units (32 px) left of the body origin.
                float x = (bug.body.getPosition().x - 0.4f) * boxToGame;
                float y = (bug.body.getPosition().y + bug.yFix) * boxToGame;
                batch.draw(bugFrame.getTexture(), x, y, w, h, 0, 0, bugFrame.getRegionWidth(),
                        bugFrame.getRegionHeight(), bug.flipX, false);
            }
        }
        
        
        // draw coins
        for (Coin coin : coins) {
            
            // Destruction runs before the isDead skip, so a collected coin's body is removed on
            // the next frame even though the coin is no longer drawn.
            if (coin.toDelete) {
                pWorld.destroyBody(coin.body);
                coin.toDelete = false;
            }
            
            if (coin.isDead) continue;
            
            // Coins more than 450 px from the camera centre are skipped, matching the tile range.
            if (Math.abs(coin.position.x * boxToGame - cam.position.x) > 450) continue;
            
            TextureRegion coinFrame = coin.ani.currentFrame(time);
            float x = coin.body.getPosition().x * boxToGame;
            float y = (coin.body.getPosition().y + coin.yFix ) * boxToGame;
            w = 40;
            h = 40;
            batch.draw(coinFrame, x, y, w, h);
        }
        
        // draw coin effects
        Iterator<CoinEffect> it = coinEffects.iterator();
        float x;
        float y;
        // Effects older than 1000 time units are removed through the iterator, which avoids a
        // concurrent modification. The rest move linearly by v per time unit from their spawn
        // point.
        while (it.hasNext()) {
            CoinEffect effect = it.next();
            if (time - effect.start > 1000)
                it.remove();
        }
        for (CoinEffect effect : coinEffects) {
            x = effect.x + (effect.v.x * (time - effect.start)) - 10;
            y = effect.y + effect.v.y * (time - effect.start);
            batch.draw(effect.img, x, y);
        }
        
        // check game over
        if (Settings.life <= 0 || time > Config.totalTime) adamDie();
        
        // check adam die
        if (adam.getPosition().y < 0) {
            if (!adamIsDead) {
                adamIsDead = true;
                SoundResources.playAdamDie();
            }
            Settings.gameStatus = Config.STATUS_OVER;
        }
        
        // adam
        w = 40;
        h = 48;
        x = (adam.getPosition().x - 0.1f) * boxToGame;
        y = (adam.getPosition().y + adamYFix) * boxToGame;
        
        // Blinking ends after adamBlinkDuration. Until then the player is drawn only on frames
        // where the elapsed time modulo 3 is 1.
        if (adamBlinking && time - adamBlinkStart > adamBlinkDuration)
            adamBlinking = false;
        
        if (!adamBlinking || (adamBlinking && (time - adamBlinkStart) % adamBlinkPeriod == 1)) {
            TextureRegion adamFrame;
            float scale = 1.0f;
            // Animation frame
            if (Math.abs(adam.getLinearVelocity().y) > Config.vThreshold && (Settings.jumping1 || adam.getLinearVelocity().y < -Config.vThreshold)) { // jumping
                adamFrame = ImgResources.aniJump.currentFrame(time);
            } else {
                if (Math.abs(adam.getLinearVelocity().x) < Config.vThreshold) { // stand
                    adamFrame = ImgResources.aniStand.currentFrame(time);
                    scale = 1.0f;
                    
                } else { // walk
                    adamFrame = ImgResources.aniRight.currentFrame(time);
                }
            }
            
            if (Settings.movingRight)
                batch.draw(adamFrame, x, y, (int) (w * scale), (int) (h * scale));
            else
                batch.draw(adamFrame.getTexture(), x, y, (int) (w * scale), (int) (h * scale),
                        0, 0, adamFrame.getRegionWidth(), adamFrame.getRegionHeight(), true, false);
            
        }
        
        // Stored last so contact callbacks in the next step read this frame's time.
        this.time = time;
    }
    
    /**
     * Draws the physics shapes only. The debug camera is kept between 0.1 units left of the player
     * and 2 units right of it.
     */
    private void renderDebug() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (debugCamera.position.x - adam.getPosition().x > 2) {
            debugCamera.position.set(adam.getPosition().x + 2, debugCamera.position.y, 0);
        }
        if (adam.getPosition().x - debugCamera.position.x > 0.1f) {
            debugCamera.position.set(adam.getPosition().x - 0.1f, debugCamera.position.y, 0);
        }
        debugCamera.update();
        
        debugRenderer.render(pWorld, debugCamera.combined);
    }

    /**
     * Only flags the coin; its body is destroyed later in render. Adds Config.scorePerCoin and
     * starts a coin effect at the coin's pixel position.
     */
    public void coinDie(Coin coin, long time) {
        coin.isDead = true;
        coin.deadTime = time;
        coin.toDelete = true;
        
        Settings.score += Config.scorePerCoin;
        
        // Sound
        SoundResources.playEatCoin();
        
        CoinEffect effect = new CoinEffect(
                time,
                (int)(coin.body.getPosition().x * boxToGame),
                (int)(coin.body.getPosition().y * boxToGame)
        );
        coinEffects.add(effect);

    }
    
    /**
     * Flags the bug for deferred body destruction in render and plays its sound.
     */
    public void bugDie(Bug bug, long time) {
        bug.isDead = true;
        bug.deadTime = time;
        bug.toDelete = true;
        
        SoundResources.playBugDie();
    }
    
    /**
     * Costs a life only if more than adamBlinkDuration has passed since the last hit, then starts
     * blinking. Since adamBlinkStart starts at 0, hits at times up to 1500 are ignored as well.
     */
    public void adamHurt(long t) {
        if (t - adamBlinkStart > adamBlinkDuration) {
            Settings.life--;
            adamBlinkStart = t;
            adamBlinking = true;
        }
    }

    /**
     * Runs once. An upward impulse of 0.4 and turning the first fixture into a sensor make the
     * player hop and fall through the ground. Once below y = 0, render sets the game-over status.
     */
    public void adamDie() {
        if (!adamIsDead) {
            adamIsDead = true;
            adamBlinking = false;
            
            SoundResources.playAdamDie();
            
            adam.applyLinearImpulse(new Vector2(0, 0.4f), adam.getWorldCenter(), true);
            adam.getFixtureList().get(0).setSensor(true);
        }
    }

    /**
     * render calls this on every frame past the win line; isWin makes the sound, the status change
     * and the save happen once. Example: finishing level 3 gives maxLevel 4, which is saved only
     * if the stored maxLevel is lower.
     */
    public void win() {
        if (!isWin) {
            isWin = true;
            
            SoundResources.playWin();
            
            Settings.gameStatus = Config.STATUS_LEVEL_END;
            
            // Next level to unlock, capped at 12. It is unlocked and saved only when it is higher
            // than the stored maxLevel.
            int maxLevel = Settings.level + 1 <= Config.totalLevels ? Settings.level + 1 : Config.totalLevels;
            if (maxLevel > Settings.maxLevel) {
                Settings.maxLevel = maxLevel;
                Map<String, String> values = new HashMap<String, String>();
                values.put(Config.levelKey, String.valueOf(maxLevel));
                Settings.extListener.saveSettings(values);
            }
        }
    }
    
    
    /**
     * Sets horizontal speed directly and keeps vertical speed. Ignored once the player is dead.
     */
    public void adamMoveLeft() {
        if (adamIsDead == false) {
            adam.setLinearVelocity(new Vector2(Config.vLeft, adam.getLinearVelocity().y));
            Settings.movingRight = false;
        }
    }

    public void adamMoveRight() {
        if (adamIsDead == false) {
            adam.setLinearVelocity(new Vector2(Config.vRight, adam.getLinearVelocity().y));
            Settings.movingRight = true;
        }
    }

    /**
     * Stops horizontal motion even when dead. The ground squares have zero friction, which gives
     * zero mixed friction, so the player would otherwise keep sliding.
     */
    public void adamNoMove() {
        adam.setLinearVelocity(new Vector2(0, adam.getLinearVelocity().y));
    }
    
    /**
     * First jump: allowed when no jump is active, vertical speed is near zero and more than 300
     * has passed since the last jump. Second jump: allowed while still rising, 100 to 500 after
     * the first. Example: a first jump at t = 1000 allows the second for calls from 1100 to 1500.
     * The second jump also resets lastJump1Time.
     */
    public void adamJump(long time) {
        if (adamIsDead == false) {
            
            // First jump
            if (!Settings.jumping1 && Math.abs(adam.getLinearVelocity().y) < Config.vThreshold
                    && time - Settings.lastJump1Time > 300) {
                adam.applyLinearImpulse(new Vector2(0, Config.vUp1), adam.getWorldCenter(), true);
                
                Settings.jumping1 = true;
                Settings.lastJump1Time = time;
                
                SoundResources.playJump();
            }
            
            // Second jump
            if (Settings.jumping1 && !Settings.jumping2 && adam.getLinearVelocity().y > Config.vThreshold
                    && time - Settings.lastJump1Time >= 100 && time - Settings.lastJump1Time <= 500) {
                adam.applyLinearImpulse(new Vector2(0, Config.vUp2), adam.getWorldCenter(), true);
                Settings.jumping2 = true;
                Settings.lastJump1Time = time;
            }
            
        }
    }
    
    
    // ---------------- Fixtures -----------------
    public Body addAdam(Vector2 pos) {
        
        // The player body is a 0.3 x 0.4 octagon with its corners cut by 0.1 and its bottom-left
        // at the origin. Fixed rotation keeps it upright. Only the polygon becomes a fixture, and
        // it is fixture 0, which adamDie turns into a sensor.
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(new Vector2(pos));
        adam = pWorld.createBody(bodyDef);

        adam.setFixedRotation(true); // for rotation disable

        // Create a circle shape and set its radius to 0.15
        CircleShape dynamicCircle = new CircleShape();
        dynamicCircle.setRadius(0.15f);
        
        // Create a polygon shape
        PolygonShape dynamicBox = new PolygonShape();
        Vector2 vert[] = new Vector2[8];
        vert[0] = new Vector2(0.1f, 0);
        vert[1] = new Vector2(adamWidth - 0.1f, 0);
        vert[2] = new Vector2(adamWidth, 0.1f);
        vert[3] = new Vector2(adamWidth, adamHeight - 0.1f);
        vert[4] = new Vector2(adamWidth - 0.1f, adamHeight);
        vert[5] = new Vector2(0.1f, adamHeight);
        vert[6] = new Vector2(0, adamHeight - 0.1f);
        vert[7] = new Vector2(0, 0.1f);
        dynamicBox.set(vert);


        
        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = dynamicBox;
        fixtureDef.density = 1.0f; 
        fixtureDef.friction = 0.8f;
        fixtureDef.restitution = 0f;
 
        // Create our fixture and attach it to the body
        adam.createFixture(fixtureDef);
        dynamicCircle.dispose();
        dynamicBox.dispose();
        
        return adam;
        
    }
    
    /**
     * Bug bodies use the same octagon and material as the player. Their user data is set by the
     * caller in render.
     */
    public Body addBug(Vector2 pos) {
        
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(new Vector2(pos));
        Body bug = pWorld.createBody(bodyDef);

        bug.setFixedRotation(true); // for rotation disable

        // Create a circle shape and set its radius to 0.15
        CircleShape dynamicCircle = new CircleShape();
        dynamicCircle.setRadius(0.15f);
        
        // Create a polygon shape
        PolygonShape dynamicBox = new PolygonShape();
        Vector2 vert[] = new Vector2[8];
        vert[0] = new Vector2(0.1f, 0);
        vert[1] = new Vector2(adamWidth - 0.1f, 0);
        vert[2] = new Vector2(adamWidth, 0.1f);
        vert[3] = new Vector2(adamWidth, adamHeight - 0.1f);
        vert[4] = new Vector2(adamWidth - 0.1f, adamHeight);
        vert[5] = new Vector2(0.1f, adamHeight);
        vert[6] = new Vector2(0, adamHeight - 0.1f);
        vert[7] = new Vector2(0, 0.1f);
        dynamicBox.set(vert);
        
        // Create a fixture definition to apply our shape to
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = dynamicBox;
        fixtureDef.density = 1.0f; 
        fixtureDef.friction = 0.8f;
        fixtureDef.restitution = 0f;
 
        // Create our fixture and attach it to the body
        bug.createFixture(fixtureDef);
        dynamicCircle.dispose();
        dynamicBox.dispose();
        
        return bug;
        
    }
    

    /**
     * Static ground square of 0.48 units in a 0.5 grid, leaving a 0.02 gap between neighbouring
     * cells. Its zero friction makes the mixed friction of any contact with it zero.
     */
    public void addBackground(Vector2 pos) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.position.set(new Vector2(pos));
        Body ground = pWorld.createBody(bodyDef);

        PolygonShape polygon = new PolygonShape();

        Vector2 vert[] = new Vector2[4];
        vert[3] = new Vector2(0, 0);
        vert[2] = new Vector2(groundSize-0.02f, 0);
        vert[1] = new Vector2(groundSize-0.02f, groundSize-0.02f);
        vert[0] = new Vector2(0, groundSize-0.02f);
        polygon.set(vert);

        Fixture fix = ground.createFixture(polygon, 0.0f);
        polygon.dispose();
        fix.setFriction(0);
    }
    
    /**
     * Same square as a ground cell, but a sensor, so the player passes through it while
     * beginContact still fires.
     */
    public Body addCoin(Vector2 pos) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        bodyDef.position.set(new Vector2(pos));
        Body ground = pWorld.createBody(bodyDef);

        PolygonShape polygon = new PolygonShape();

        Vector2 vert[] = new Vector2[4];
        vert[3] = new Vector2(0, 0);
        vert[2] = new Vector2(groundSize-0.02f, 0);
        vert[1] = new Vector2(groundSize-0.02f, groundSize-0.02f);
        vert[0] = new Vector2(0, groundSize-0.02f);
        polygon.set(vert);

        Fixture fix = ground.createFixture(polygon, 0.0f);
        polygon.dispose();
        fix.setFriction(0);
        fix.setSensor(true);
        
        return ground;
    }
    
}
