/*
 * Wraps an app node as a java.io.File. The path comes from the destination argument, but getName
 * reports a name that DialogUtils builds from the node.
 */
package com.us.backup.model;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.util.DialogUtils;

public final class ApkFile extends File {
    @NotNull
    private final AppNode appNode;

    public ApkFile(@NotNull AppNode appNode, @NotNull String destination) {
        super(destination);
        this.appNode = appNode;
    }

    @NotNull
    public final AppNode getAppNode() {
        return this.appNode;
    }

    @Override
    @NotNull
    public String getName() {
        // The path on disk may end in a different name than this method reports.
        return DialogUtils.getApkFileName(this.appNode);
    }
}
