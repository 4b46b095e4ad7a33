/*
 * Turns touches into GameActions calls and times a drive whose distance becomes the score. create
 * must run before render, because it builds the camera and renderers and installs the input
 * processor. That processor unprojects touches into world units and passes them to touchDown and
 * touchUp. Each render advances the run by the frame time, then draws from the same fields.
 * signedIn and best change both through the setters and through touches.
 */
package com.sytenia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * The game core: the best score and the sign-in state, a leaderboard button, a sign-in/sign-out
 * button, and a placeholder run: while the player holds the play area the truck drives and the
 * distance grows; letting go ends the run. Sizes are in a 480 x 800 world, y up.
 */
public class GamesHelper extends ApplicationAdapter {
    /**
     * Speed is in world units per second: holding for one second adds 60 to distance, which
     * touchUp turns into a score of 60.
     */
    static final float WIDTH = 480, HEIGHT = 800, SPEED = 60;
    static final Rectangle LEADERBOARD = new Rectangle(20, 690, 210, 90);
    static final Rectangle ACCOUNT = new Rectangle(250, 690, 210, 90);
    /**
     * TRUCK.y is both the truck's baseline and the height of the ground strip drawn below it.
     */
    static final Rectangle TRUCK = new Rectangle(0, 200, 120, 60);

    private final GameActions actions;
    boolean signedIn;
    int best;
    /**
     * A press outside both buttons sets running and zeroes distance, and touchUp clears running,
     * so each run starts from 0.
     */
    boolean running;
    float distance;
    private OrthographicCamera camera;
    private ShapeRenderer shapes;
    private SpriteBatch batch;
    private BitmapFont font;

    public GamesHelper(GameActions actions) {
        this.actions = actions;
    }

    /** The games-services state. */
    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    /** The player's best score as the leaderboard returns it. */
    public void setBestScore(int score) {
        best = score;
    }

    void touchDown(float x, float y) {
        if (LEADERBOARD.contains(x, y)) {
            actions.onSignIn();
        } else if (ACCOUNT.contains(x, y)) {
            // The account button asks to connect while signed out and to sign out while signed in;
            // signedIn is not changed here but by setSignedIn.
            if (signedIn) actions.onSignOut(); else actions.onConnectRequested();
        } else {
            running = true;
            distance = 0;
        }
    }

    void touchUp() {
        // A release with no run active, such as one after a button press, submits nothing.
        if (!running) return;
        running = false;
        // The cast truncates: a 1.99-second hold gives 119.4, scored as 119.
        int score = (int) distance;
        actions.submitScore(score);
        actions.showInterstitial();
        // best keeps the larger value: with best 100, a score of 60 leaves 100 and a score of 120
        // raises it.
        best = Math.max(best, score);
    }

    void update(float delta) {
        if (running) distance += SPEED * delta;
    }

    String accountLabel() {
        return signedIn ? "Sign out" : "Sign in";
    }

    public String status() {
        return "Best: " + best + "   " + (signedIn ? "Signed in" : "Signed out") + "\nDistance: " + (int) distance;
    }

    @Override
    public void create() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, WIDTH, HEIGHT);
        shapes = new ShapeRenderer();
        batch = new SpriteBatch();
        font = new BitmapFont();
        font.getData().setScale(2);
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // unproject maps screen pixels, y down, into the 480 x 800 world, y up, so the hit
                // tests use the units of the drawn rectangles.
                Vector3 world = camera.unproject(new Vector3(screenX, screenY, 0));
                GamesHelper.this.touchDown(world.x, world.y);
                return true;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                GamesHelper.this.touchUp();
                return true;
            }
        });
    }

    @Override
    public void render() {
        update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(0.5f, 0.8f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        shapes.setProjectionMatrix(camera.combined);
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        shapes.setColor(Color.DARK_GRAY);
        shapes.rect(0, 0, WIDTH, TRUCK.y);
        shapes.setColor(running ? Color.ORANGE : Color.FIREBRICK);
        // The x position wraps within 360 (480 - 120) so the whole truck stays on screen: distance
        // 100 gives 400 % 360 = 40.
        shapes.rect((distance * 4) % (WIDTH - TRUCK.width), TRUCK.y, TRUCK.width, TRUCK.height);
        shapes.setColor(Color.NAVY);
        shapes.rect(LEADERBOARD.x, LEADERBOARD.y, LEADERBOARD.width, LEADERBOARD.height);
        shapes.setColor(signedIn ? Color.MAROON : Color.FOREST);
        shapes.rect(ACCOUNT.x, ACCOUNT.y, ACCOUNT.width, ACCOUNT.height);
        shapes.end();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        font.setColor(Color.WHITE);
        font.draw(batch, "Leaderboard", LEADERBOARD.x + 15, LEADERBOARD.y + 60);
        font.draw(batch, accountLabel(), ACCOUNT.x + 15, ACCOUNT.y + 60);
        font.setColor(Color.BLACK);
        font.draw(batch, status(), 20, 640);
        font.draw(batch, "Hold to drive", 20, 520);
        batch.end();
    }

    @Override
    public void dispose() {
        // If create never ran, the renderers are null and there is nothing to release.
        if (shapes == null) return;
        shapes.dispose();
        batch.dispose();
        font.dispose();
    }
}
