package com.telvimex.chessre.util;

/**
 * The framework's empty checks (isEmpty / isNotEmpty) under the app's own package; one piece of
 * code, inherited.
 */
public class EmptyUtils extends com.zsxf.framework.util.EmptyUtils {
}
