/*
 * Applies a 3D transform (rotation on three axes, scale, translation and alpha) to a View through
 * a zero-length animation that keeps its result. get keeps one instance per view in a weak cache.
 * applyMatrix builds the one matrix that both drawing (applyTransformation) and redraw bounds
 * (computeBounds) use. updateBounds stores the current on-screen rectangle, and invalidateBounds
 * redraws the union of that rectangle and the new one, so properties are changed between those two
 * calls.
 */
package animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class Transform3dAnimation extends Animation {
    public static final boolean isLegacyDevice;
    /**
     * Weak keys let a view and its cached animation be dropped once nothing else holds the view.
     */
    public static final WeakHashMap animationCache;
    public final Camera camera;
    public float alpha;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public final WeakReference viewRef;
    /**
     * When false, rotation and scale turn about the view's centre; when true, about pivotX and
     * pivotY in view-local pixels.
     */
    public boolean usePivot;
    public float pivotX;
    public float pivotY;
    public final RectF viewBounds;
    public final RectF invalidateRect;
    public final Matrix transformMatrix;

    static {
        isLegacyDevice = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
        animationCache = new WeakHashMap();
    }

    public Transform3dAnimation(View view) {
        this.camera = new Camera();
        this.alpha = 1.0F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.viewBounds = new RectF();
        this.invalidateRect = new RectF();
        this.transformMatrix = new Matrix();
        // Zero duration with fill-after makes the transform apply at once and stay applied, so the
        // fields act as lasting state rather than keyframes.
        this.setDuration(0L);
        this.setFillAfter(true);
        view.setAnimation((Animation) this);
        // Held weakly so the animation does not keep the view alive; the methods that read it do
        // nothing once it is cleared.
        this.viewRef = new WeakReference(view);
    }

    // Reuses the cached animation while it is still the one attached to the view.
    public static final Transform3dAnimation get(View view) {
        Transform3dAnimation animation = (Transform3dAnimation) animationCache.get(view);
        // A new instance is made when the cached one is no longer the view's animation, and its
        // constructor re-attaches it.
        if (animation == null || animation != view.getAnimation()) {
            Transform3dAnimation anim = new Transform3dAnimation(view);
            animationCache.put(view, anim);
            animation = anim;
        }

        return animation;
    }

    // Maps the view's rectangle through the current transform into parent coordinates.
    public final void computeBounds(RectF bounds, View view) {
        bounds.set(0.0F, 0.0F, (float) view.getWidth(), (float) view.getHeight());
        Matrix matrix = this.transformMatrix;
        matrix.reset();
        this.applyMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset((float) view.getLeft(), (float) view.getTop());
        // A negative scale flips edges. Example: width 100, centre 50, scaleX -1 maps 0..100 to
        // 0..-100, the pivot shift adds 100, giving left 100 and right 0, which are swapped here
        // to 0..100.
        if (bounds.right < bounds.left) {
            float right = bounds.right;
            bounds.right = bounds.left;
            bounds.left = right;
        }

        if (bounds.bottom < bounds.top) {
            float bottom = bounds.bottom;
            bounds.bottom = bounds.top;
            bounds.top = bottom;
        }

    }

    /**
     * interpolatedTime is ignored; the output is always the current alpha plus the matrix from
     * applyMatrix.
     */
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            transformation.setAlpha(this.alpha);
            this.applyMatrix(transformation.getMatrix(), view);
        }

    }

    public final void invalidateBounds() {
        View view = (View) this.viewRef.get();
        if (view != null && view.getParent() != null) {
            RectF rect = this.invalidateRect;
            this.computeBounds(rect, view);
            // The union with the stored rectangle makes the parent redraw both where the view was
            // and where it is now; floor and ceil round outward to cover fractional edges.
            rect.union(this.viewBounds);
            ((View) view.getParent()).invalidate((int) Math.floor((double) rect.left), (int) Math.floor((double) rect.top), (int) Math.ceil((double) rect.right), (int) Math.ceil((double) rect.bottom));
        }

    }

    public final void updateBounds() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            this.computeBounds(this.viewBounds, view);
        }

    }

    // Applies rotation around the pivot, then scale keeping the pivot in place, then translation.
    public final void applyMatrix(Matrix matrix, View view) {
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        float centerX = this.usePivot ? this.pivotX : width / 2.0F;
        float centerY = this.usePivot ? this.pivotY : height / 2.0F;
        float rotateX = this.rotationX;
        float rotateY = this.rotationY;
        float rotateZ = this.rotationZ;
        Camera cam;
        if (rotateX != 0.0F || rotateY != 0.0F || rotateZ != 0.0F) {
            cam = this.camera;
            // save and restore keep rotations from building up on the shared camera across calls.
            cam.save();
            cam.rotateX(rotateX);
            cam.rotateY(rotateY);
            cam.rotateZ(-rotateZ);
            cam.getMatrix(matrix);
            cam.restore();
            // Moving the pivot to the origin before the camera matrix and back after it makes the
            // rotation turn about the pivot.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        float sx = this.scaleX;
        float sy = this.scaleY;
        if (sx != 1.0F || sy != 1.0F) {
            matrix.postScale(sx, sy);
            // postScale scales about the origin, so the pivot moves from cx to cx*sx; the shift
            // -(cx/w)*(w*sx-w) equals -cx*(sx-1) and moves it back. Example: w 200, cx 100, sx 2
            // sends the pivot to 200, and the shift of -100 returns it to 100.
            matrix.postTranslate(-(centerX / width) * (width * sx - width), -(centerY / height) * (height * sy - height));
        }

        // Translation comes last, so it is in parent pixels and is neither scaled nor rotated.
        matrix.postTranslate(this.translateX, this.translateY);
    }
}
