/*
 * Stand-in for GLSurfaceView's GL thread, which can't run here: keeps the renderer and calls it on
 * the caller's thread when the surface is created or changed, and draws one frame per
 * requestRender. Its GL10 answers glGetString with an OpenGL ES 2.0 version.
 */
package stubs;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
	private GLSurfaceView.Renderer renderer;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	protected void surfaceCreated(SurfaceHolder holder) {
		// Passes a null config, where GLSurfaceView hands the renderer its chosen EGLConfig.
		renderer.onSurfaceCreated(GL, null);
	}

	@Implementation
	protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		renderer.onSurfaceChanged(GL, width, height);
	}

	@Implementation
	protected void requestRender() {
		renderer.onDrawFrame(GL);
	}
}
