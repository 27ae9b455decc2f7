/*
 * Stand-in for the GPU's answers that libGDX checks, which GLES20's no-op natives leave empty here:
 * shaders compile, programs link, and glGetString gives a version and no extensions.
 */
package stubs;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 extends org.robolectric.shadows.ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		// GL_VENDOR, GL_RENDERER and the rest also get this version text, unlike a driver.
		return name == GLES20.GL_EXTENSIONS ? "" : "OpenGL ES 2.0";
	}
}
