/*
 * Narrows Glide's RequestManager so its builder and option methods return this app's GlideRequests
 * and GlideRequest types, which lets callers chain methods declared on those subclasses without
 * casting. The as() factory constructs each GlideRequest directly. The superclass asX, load and
 * download methods get their builders through as(), so the other overrides only delegate to super
 * and cast the result. Default options passed in are stored as GlideOptions, and plain
 * RequestOptions are converted on the way.
 */
package com.dravovel.high5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The superclass returns this same manager, so the cast keeps the chain typed as
        // GlideRequests.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds the GlideRequest with this manager as its owner. The inherited builders route
        // through this method, which is what makes the casts in the methods below hold.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap(){
         // Raw cast: the superclass result was created through as(Bitmap.class) above, so only the
         // static type changes here. The same reasoning covers the other asX, download and load
         // overrides.
         return (GlideRequest) super.asBitmap();
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable(){
         return (GlideRequest) super.asDrawable();
     }

    @NonNull
    @Override
    public GlideRequest<File> asFile(){
         return (GlideRequest) super.asFile();
     }

    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif(){
         return (GlideRequest) super.asGif();
     }

    @NonNull
    @Override
    public GlideRequest<File> download(Object model){
         return (GlideRequest) super.download(model);
     }

    @NonNull
    @Override
    public GlideRequest<File> downloadOnly(){
         return (GlideRequest) super.downloadOnly();
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap){
         return (GlideRequest) super.load(bitmap);
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable){
         return (GlideRequest) super.load(drawable);
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string){
         return (GlideRequest) super.load(string);
     }

    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url){
         // Marked deprecated because the overridden superclass method is; the call still delegates
         // like the other load overloads.
         return (GlideRequest) super.load(url);
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri){
         return (GlideRequest) super.load(uri);
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file){
         return (GlideRequest) super.load(file);
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer integer){
         return (GlideRequest) super.load(integer);
     }

    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object object){
         // Accepts any model type; Glide chooses a loader for it when the request runs, so an
         // unsupported model fails then rather than here.
         return (GlideRequest) super.load(object);
     }

    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] bytes){
         return (GlideRequest) super.load(bytes);
     }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions options) {
        // Replaces the current defaults outright through setRequestOptions, whereas
        // applyDefaultRequestOptions above merges onto them.
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Stored options must be GlideOptions: a plain RequestOptions is copied onto a fresh
        // GlideOptions with apply before being handed to the superclass.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
