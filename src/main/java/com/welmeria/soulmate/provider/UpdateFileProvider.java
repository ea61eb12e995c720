/*
 * Extends FileProvider without adding any members, so it behaves exactly as FileProvider does.
 */
package com.welmeria.soulmate.provider;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
