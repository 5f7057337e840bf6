/*
 * Static helpers for an Android app, grouped by task: playing sounds through the shared soundPool
 * and soundIds fields, saving a bitmap as a PNG in the public Pictures collection, formatting
 * colors, wiring coroutine continuations to their interceptors, computing list scrollbar metrics,
 * drawing a checkerboard shader, assembling the image loading registry, checking preconditions,
 * cancelling a job found in a task context, and adjusting typeface weight. The only shared state
 * is the two sound fields, which callers must fill before playSound can play anything. The other
 * helpers work only from their arguments, the platform, and static values of other classes.
 */
package app.util;

import bitmaps.BitmapWriter;
import bitmaps.DecoderAdapter;
import bitmaps.DownsamplerDecoder;
import bitmaps.ExifHeaderReader;
import bitmaps.FrameDecoder;
import bitmaps.HeaderReader;
import bitmaps.ImageDownscaler;
import bitmaps.PassThroughDecoder;
import bitmaps.PlatformBitmapDecoder;
import bitmaps.VideoFrameReader;

import kotlin.jvm.internal.Intrinsics;

import continuations.BaseContinuation;
import continuations.ContextContinuation;
import continuations.StackFrame;

import coroutines.Interceptor;
import coroutines.InterceptorKey;
import coroutines.Resumable;
import coroutines.TaskContext;

import decoding.Decoder;

import dispatch.DispatchedResumable;

import drawables.AnimatedImageReader;
import drawables.ResourceDrawableReader;

import formats.FormatConfig;

import frames.FrameSource;

import kotlin.jvm.functions.Function2;

import gifs.AnimatedDrawable;
import gifs.GifBufferReader;
import gifs.GifStreamReader;

import headers.HeaderParserList;

import jobs.Dispatcher;
import jobs.TaskCancellation;
import jobs.TaskHandle;
import jobs.TaskKey;
import jobs.TaskSupport;
import jobs.UndispatchedKey;

import actions.ActivityAction;
import loaders.AssetLoaderFactory;
import loaders.FileLoaderFactory;
import loaders.IdentityLoaderFactory;
import loaders.RemoteUrl;
import loaders.ResourceFactory;
import loaders.UriLoaderFactory;

import media.MediaStoreLoaderFactory;

import modules.ModuleCheck;

import coloring.picker.ShareAction;

import pool.ArrayStore;
import pool.BitmapStore;

import recycler.ListLayout;
import recycler.ListOrientation;
import recycler.ListState;

import transcode.BitmapCompressor;

import uris.ContextLoaderFactory;

import wrappers.WrappedValue;

import converters.CombinedImagePart;
import converters.ImagePart;

import registry.ImageLoaderContext;
import registry.ImageLoaderExperiments;
import registry.ImageLoaderParts;
import registry.ImageRegistry;
import registry.RewinderFactory;
import registry.StreamRewinderFactory;

import transcoders.DrawableBytesTranscoder;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated.
 */
public abstract class Analytics 
{
	
	// Sounds //
	public static SoundPool soundPool;
	/**
	 * Raw map from ShareAction keys to Integer sound ids; playSound unboxes each value, so a value
	 * must be a non-null Integer or the lookup throws.
	 */
	public static HashMap soundIds;
	
	/**
	 * Does nothing when the map is unset or has no entry for the sound. Otherwise it plays at full
	 * volume on both channels, priority 0, no loop and normal rate.
	 */
	public static void playSound(ShareAction sound) 
	{
		if (soundIds != null && soundIds.containsKey(sound)) 
		{
			int soundId = (Integer) soundIds.get(sound);
            // Ids of zero or below are skipped, so an entry can be kept in the map without ever
            // playing; soundPool must be set whenever a positive id is present.
            if (soundId > 0) soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }		  
	}
	
	
	/**
	 * Writes the bitmap as a PNG using one of two storage paths chosen by API level, then reports
	 * the outcome with a Toast. Any exception is caught and printed, so the caller never sees a
	 * failure except through the Toast.
	 */
	public static void saveBitmapToGallery(Context context, ContentResolver contentResolver, Bitmap bitmap, String name, String description) 
	{
		// Q is API 29; from there the image is added as a MediaStore row instead of being written
		// to a file path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 
		{ // Use MediaStore API for Android Q and above
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			values.put(MediaStore.Images.Media.DESCRIPTION, description);
			// RELATIVE_PATH puts the new row in the shared Pictures collection; the display name
			// is stored as given, without adding an extension.
			values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

			// insert creates the MediaStore row and returns its Uri, which the stream below then
			// fills with the compressed bytes.
			Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			try 
			{
				OutputStream outputStream = contentResolver.openOutputStream(imageUri);
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.close();
				Toast.makeText(context, "Image saved successfully", Toast.LENGTH_SHORT).show();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
			}
		} 
		else 
		{ // Use legacy public external storage for older devices
			String imageType = "image/png";
			// The extension comes from MimeTypeMap for the same MIME type used elsewhere, rather
			// than being written out by hand.
			String fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(imageType);

			// The name is placed directly into the path, so it must be a valid file name; the file
			// goes in the public Pictures directory.
			String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
				+ "/" + name + "." + fileExtension;
			try 
			{
				// A file Uri is opened through the ContentResolver, so both branches write through
				// the same stream API.
				OutputStream outputStream = contentResolver.openOutputStream(Uri.fromFile(new File(path)));
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.close();
				Toast.makeText(context, "Image saved successfully", Toast.LENGTH_SHORT).show();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	/**
	 * Channels come from the packed ARGB int and alpha is scaled to a 0 to 1 fraction with three
	 * decimals. For example 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128/255 = 0.50196,
	 * so the result is rgba(255,0,0,0.502). Locale.US keeps the decimal separator a dot whatever
	 * the device locale.
	 */
	public static String colorToRgbaString(int color) 
	{
		int formatFlags = FormatConfig.flags;
		return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)",
			 Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / (double) 255);
	}
	
	
	/**
	 * Keeps only the first entry in iteration order, which for a LinkedHashMap is the first
	 * inserted, and drops the rest. An empty map makes iterator().next() throw
	 * NoSuchElementException; the returned map cannot be modified.
	 */
	public static final Map toSingletonMap(LinkedHashMap _this)
	{
		Map.Entry single = (Map.Entry) _this.entrySet().iterator().next();
		Map result = Collections.singletonMap(single.getKey(), single.getValue());
		Intrinsics.checkNotNullExpressionValue(result, "with(entries.iterator().\u2026ingletonMap(key, value) }");
		return result;
	}
	
	
	/*
	 * Walks the caller frames when the context carries the undispatched marker
	 */
	public static final void detachCompletionChain( Resumable completion, TaskContext context ) 
	{
		// Completions that are not StackFrame instances return at once, whatever the context
		// holds.
		if (!(completion instanceof StackFrame)) return;
		
        if (context.get(UndispatchedKey.INSTANCE) != null) 
		{
            StackFrame lastCompletion;
			lastCompletion = (StackFrame) completion;
            while (lastCompletion != null) 
			{
                lastCompletion = lastCompletion.callerFrame();
            }
        }
    }
	
	
	/**
	 * Gives back the intercepted form of a continuation and caches it on the ContextContinuation,
	 * so repeat calls return the same object instead of building a new wrapper. Continuations of
	 * any other type come back unchanged.
	 */
	public static Resumable intercept(Resumable continuation) 
	{
		Intrinsics.checkNotNullParameter(continuation, "<this>");
		
		ContextContinuation contImpl;
		Resumable cont;

		contImpl = null;
		if (continuation instanceof ContextContinuation) 
		{
			contImpl = (ContextContinuation) continuation;
		}

		if (contImpl != null) 
		{
			// A cached value short-circuits everything below, so the interceptor is looked up at
			// most once per continuation.
			cont = contImpl.intercepted;
			if (cont != null) 
			{
            continuation = cont;
			} 
			else 
			{
            TaskContext context = contImpl.context;
            // The context must be set by this point; checkNotNull throws if it is null.
            Intrinsics.checkNotNull(context);
            Interceptor interceptor = (Interceptor) context.get(InterceptorKey.INSTANCE);
            if (interceptor != null) 
			{
					// The interceptor found under InterceptorKey is cast to Dispatcher, so any
					// interceptor stored there must be a Dispatcher or the cast throws
					// ClassCastException.
					continuation = new DispatchedResumable((Dispatcher) interceptor, contImpl);
				}
				else
				{
					// With no interceptor the continuation itself is cached, so the next call
					// still takes the cached branch.
					continuation = contImpl;
				}	
			contImpl.intercepted = continuation;
			}
		}
  
		return continuation;
	}
	
	
	/**
	 * The block must be a BaseContinuation or the cast throws; it builds a continuation bound to
	 * the receiver and the completion. Unlike intercept, no interceptor from the context is
	 * applied here.
	 */
	public static Resumable createCoroutineUnintercepted( Object _this, Resumable completion, Function2 block ) 
	{
		Intrinsics.checkNotNullParameter(completion, "completion");
		return ((BaseContinuation) block).create(_this, completion);
	}
	
	
	/**
	 * Scrollbar offset for the visible range. Without smooth scrolling it is the number of items
	 * before the range; with it, that count is scaled to pixels by the average child size.
	 * Example: 100 items, children at positions 10 to 14 spanning 500 px gives 100 px per item and
	 * 10 items before, so 1000; a first child starting 30 px above the padded start adds 30,
	 * giving 1030.
	 */
	public static int computeRangeOffset( ListState state, ListOrientation orientationHelper, View startChild, View endChild, ListLayout layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout ) 
	{
        // An empty layout, an empty adapter or a missing edge child yields 0 rather than dividing
        // by an empty range.
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) 
		{
            return 0;
        }

        final int minPosition = Math.min(ListLayout.getPosition(startChild), ListLayout.getPosition(endChild));
        final int maxPosition = Math.max(ListLayout.getPosition(startChild), ListLayout.getPosition(endChild));
        // In reverse layout the items counted are those after the highest position. With 100 items
        // and a highest position of 14 that is 100 - 14 - 1 = 85; max(0, ...) keeps the count from
        // going negative.
        final int itemsBefore = reverseLayout ? Math.max(0, state.getItemCount() - maxPosition - 1) : Math.max(0, minPosition);

        if (!smoothScrollbarEnabled) return itemsBefore;

        // abs makes the span the same whichever child lies nearer the start.
        final int laidOutArea = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
        final int laidOutRange = Math.abs(ListLayout.getPosition(startChild) - ListLayout.getPosition(endChild)) + 1;
        // The second term adds how far the first child sits past the padded start edge, so partial
        // scrolling within a child moves the thumb smoothly.
        return Math.round(itemsBefore * ((float) laidOutArea / laidOutRange) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)));
    }

	/**
	 * Scrollbar extent. Without smooth scrolling it is the item count; with it, the laid-out span
	 * divided by the number of visible positions and multiplied by the item count. Example: a 500
	 * px span over 5 positions with 100 items gives 100 * 100 = 10000.
	 */
	public static int computeRangeExtent( ListState state, ListOrientation orientationHelper, View startChild, View endChild, ListLayout layoutManager, boolean smoothScrollbarEnabled ) 
	{
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) 
		{
            return 0;
        }

        if (!smoothScrollbarEnabled) 
		{
            return state.getItemCount();
        }

        // The span is cast to float before the division, so an average such as 501 / 5 = 100.2 is
        // not truncated before it is multiplied.
        return (int) ((float) (orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
                / (Math.abs(ListLayout.getPosition(startChild) - ListLayout.getPosition(endChild)) + 1) * state.getItemCount());
	}
	
	
	/*
	 * Create a repeating two-color checkerboard shader
	 */
	public static BitmapShader createCheckerboardShader(int cellSize)
	{
		// Size must be even number to be symmetrical
		final int rectCountPerRow = 2;
		// Sizes are floored to an even number with a minimum of 8: cellSize 15 gives 14 and
		// cellSize 5 gives 4, which is raised to 8.
		final int size = Math.max(8, (cellSize/rectCountPerRow) * rectCountPerRow);
		// The holder's value field must be a Paint or the cast throws; a fresh holder is made on
		// each call.
		final Paint paint = (Paint) createPaintHolder().value;
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Shader.TileMode tileMode = Shader.TileMode.REPEAT;
		// Opaque white and opaque light gray are the two alternating cell colors.
		int c1 = 0xFFFFFFFF;
		int c2 = 0xFFD0D0D0;
        // Since size is even, dividing by 2 is exact; size 14 gives cells of 7 px.
        int rectSize = Math.round((float) size / 2f);
        int r = 0, c = 0;

        for (int rowx = 0; rowx < rectCountPerRow; ++rowx)
		{
            for (int colw = 0; colw < rectCountPerRow; ++colw) 
			{
                r = rowx;
                c = colw;
                // An even (r + c) gives white, so cells (0,0) and (1,1) are white and (0,1) and
                // (1,0) are gray, forming one 2x2 tile.
                paint.setColor(((r + c) % 2 == 0 ? c1 : c2));
                canvas.drawRect(c * rectSize, r * rectSize, (c + 1) * rectSize, (r + 1) * rectSize, paint);
            }
        }
		// REPEAT on both axes tiles the 2x2 bitmap across whatever area the shader fills.
		return new BitmapShader(bitmap, tileMode, tileMode);
	}
	
	
	/*
	 * Builds the image loading registry with its decoders, encoders, model loaders and transcoders
	 */
	public static ImageRegistry createRegistry(ImageLoaderParts glide, List modules)
	{
		BitmapStore bitmapPool = glide.bitmapPool;
		ImageLoaderContext glideContext = glide.context;
		Context applicationContext = glideContext.getApplicationContext();
		ImageLoaderExperiments experiments = glideContext.experiments;
		ImageRegistry registry = new ImageRegistry();
		HeaderReader defaultHeaderParser = new HeaderReader();
		HeaderParserList headerParsers = registry.headerParsers;
		// Each add to the header parser list is made while holding that list's lock; the default
		// parser is added first and the Exif parser second.
		synchronized (headerParsers) 
		{
			headerParsers.parsers.add(defaultHeaderParser);
		}
		int sdk = Build.VERSION.SDK_INT;
		// The Exif header parser is added only from API 27 on.
		if (sdk >= 27) 
		{
			ExifHeaderReader exifHeaderParser = new ExifHeaderReader();
			HeaderParserList exifParsers = registry.headerParsers;
			synchronized (exifParsers) 
			{
				exifParsers.parsers.add(exifHeaderParser);
			}
		}
		Resources resources = applicationContext.getResources();
		// The parser list is fetched after both adds, so every decoder built below is given both
		// parsers when they apply.
		ArrayList imageHeaderParsers = registry.getImageHeaderParsers();
		ArrayStore arrayPool = glide.arrayPool;
		GifBufferReader byteBufferGifDecoder = new GifBufferReader(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
		VideoFrameReader parcelFileDescriptorVideoDecoder = new VideoFrameReader(bitmapPool, new ImagePart(8));
		ImageDownscaler downsampler = new ImageDownscaler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
		Decoder byteBufferBitmapDecoder;
		Decoder streamBitmapDecoder;
		// From API 28, with the image decoder experiment enabled, both bitmap decoders use the
		// platform decoder; otherwise both go through the shared downsampler.
		if (sdk >= 28 && experiments.enabled.containsKey(ImageLoaderExperiments.EnableImageDecoderForBitmaps.class)) 
		{
			streamBitmapDecoder = new PlatformBitmapDecoder(1);
			byteBufferBitmapDecoder = new PlatformBitmapDecoder(0);
		} 
		else 
		{
			byteBufferBitmapDecoder = new DownsamplerDecoder(downsampler, 0);
			streamBitmapDecoder = new DecoderAdapter(2, downsampler, arrayPool);
		}
		if (sdk >= 28) 
		{
			// From API 28, animated Drawable decoders are registered for both InputStream and
			// ByteBuffer input.
			registry.appendDecoder(new AnimatedImageReader(new CombinedImagePart(26, imageHeaderParsers, arrayPool), 1), InputStream.class, Drawable.class, "Animation");
			registry.appendDecoder(new AnimatedImageReader(new CombinedImagePart(26, imageHeaderParsers, arrayPool), 0), ByteBuffer.class, Drawable.class, "Animation");
		}
		ResourceDrawableReader resourceDrawableDecoder = new ResourceDrawableReader(applicationContext);
		ResourceFactory resourceStreamFactory = new ResourceFactory(2, resources);
		ResourceFactory resourceUriFactory = new ResourceFactory(3, resources);
		ResourceFactory resourceFileDescriptorFactory = new ResourceFactory(1, resources);
		ResourceFactory resourceAssetFactory = new ResourceFactory(0, resources);
		BitmapWriter bitmapEncoder = new BitmapWriter(arrayPool);
		BitmapCompressor bitmapBytesTranscoder = new BitmapCompressor(Bitmap.CompressFormat.JPEG, 100);
		ImagePart gifBytesTranscoder = new ImagePart(11);
		ContentResolver contentResolver = applicationContext.getContentResolver();
		registry.appendEncoder(ByteBuffer.class, new WrappedValue(24, null));
		registry.appendEncoder(InputStream.class, new ActivityAction(arrayPool, 5));
		registry.appendDecoder(byteBufferBitmapDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
		registry.appendDecoder(streamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
		String fingerprint = Build.FINGERPRINT;
		if (!"robolectric".equals(fingerprint)) 
		{
			registry.appendDecoder(new DownsamplerDecoder(downsampler, 1), ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
		}
		registry.appendDecoder(parcelFileDescriptorVideoDecoder, ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
		registry.appendDecoder(new VideoFrameReader(bitmapPool, new ImagePart(null)), AssetFileDescriptor.class, Bitmap.class, "Bitmap");
		IdentityLoaderFactory unitFactory = IdentityLoaderFactory.INSTANCE;
		// IdentityLoaderFactory is registered for same-type pairs (Bitmap, FrameSource, File, Uri,
		// Drawable), each matched here or below by a PassThroughDecoder or another decoder for
		// that type.
		registry.appendModelLoader(Bitmap.class, Bitmap.class, unitFactory);
		registry.appendDecoder(new PassThroughDecoder(0), Bitmap.class, Bitmap.class, "Bitmap");
		registry.appendResourceEncoder(Bitmap.class, bitmapEncoder);
		// The BitmapDrawable decoders reuse the same bitmap decoder instances, so the platform or
		// downsampler choice made above applies to them as well.
		registry.appendDecoder(new DecoderAdapter(resources, byteBufferBitmapDecoder), ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
		registry.appendDecoder(new DecoderAdapter(resources, streamBitmapDecoder), InputStream.class, BitmapDrawable.class, "BitmapDrawable");
		registry.appendDecoder(new DecoderAdapter(resources, parcelFileDescriptorVideoDecoder), ParcelFileDescriptor.class, BitmapDrawable.class, "BitmapDrawable");
		registry.appendResourceEncoder(BitmapDrawable.class, new CombinedImagePart(24, bitmapPool, bitmapEncoder));
		registry.appendDecoder(new GifStreamReader(imageHeaderParsers, byteBufferGifDecoder, arrayPool), InputStream.class, AnimatedDrawable.class, "Animation");
		registry.appendDecoder(byteBufferGifDecoder, ByteBuffer.class, AnimatedDrawable.class, "Animation");
		registry.appendResourceEncoder(AnimatedDrawable.class, new ImagePart(10));
		registry.appendModelLoader(FrameSource.class, FrameSource.class, unitFactory);
		registry.appendDecoder(new FrameDecoder(bitmapPool), FrameSource.class, Bitmap.class, "Bitmap");
		registry.appendDecoder(resourceDrawableDecoder, Uri.class, Drawable.class, "legacy_append");
		registry.appendDecoder(new DecoderAdapter(1, resourceDrawableDecoder, bitmapPool), Uri.class, Bitmap.class, "legacy_append");
		registry.registerRewinder(new RewinderFactory(2));
		registry.appendModelLoader(File.class, ByteBuffer.class, new WrappedValue(25, null));
		registry.appendModelLoader(File.class, InputStream.class, new FileLoaderFactory(1));
		registry.appendDecoder(new PassThroughDecoder(2), File.class, File.class, "legacy_append");
		registry.appendModelLoader(File.class, ParcelFileDescriptor.class, new FileLoaderFactory(0));
		registry.appendModelLoader(File.class, File.class, unitFactory);
		registry.registerRewinder(new StreamRewinderFactory(arrayPool));
		if (!"robolectric".equals(fingerprint)) 
		{
			registry.registerRewinder(new RewinderFactory(1));
		}
		// Both int.class and Integer.class are registered, so primitive and boxed resource ids
		// each have loaders for InputStream, ParcelFileDescriptor, AssetFileDescriptor and Uri.
		Class<Integer> intType = int.class;
		registry.appendModelLoader(intType, InputStream.class, resourceStreamFactory);
		registry.appendModelLoader(intType, ParcelFileDescriptor.class, resourceFileDescriptorFactory);
		registry.appendModelLoader(Integer.class, InputStream.class, resourceStreamFactory);
		registry.appendModelLoader(Integer.class, ParcelFileDescriptor.class, resourceFileDescriptorFactory);
		registry.appendModelLoader(Integer.class, Uri.class, resourceUriFactory);
		registry.appendModelLoader(intType, AssetFileDescriptor.class, resourceAssetFactory);
		registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, resourceAssetFactory);
		registry.appendModelLoader(intType, Uri.class, resourceUriFactory);
		registry.appendModelLoader(String.class, InputStream.class, new ActivityAction(3));
		registry.appendModelLoader(Uri.class, InputStream.class, new ActivityAction(3));
		registry.appendModelLoader(String.class, InputStream.class, new ImagePart(1));
		registry.appendModelLoader(String.class, ParcelFileDescriptor.class, new ImagePart(0));
		registry.appendModelLoader(String.class, AssetFileDescriptor.class, new WrappedValue(29, null));
		registry.appendModelLoader(Uri.class, InputStream.class, new AssetLoaderFactory(applicationContext.getAssets(), 1));
		registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new AssetLoaderFactory(applicationContext.getAssets(), 0));
		registry.appendModelLoader(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 4));
		registry.appendModelLoader(Uri.class, InputStream.class, new ContextLoaderFactory(applicationContext, 5));
		// The MediaStore loaders for Uri input are registered only from API 29 on.
		if (sdk >= 29) 
		{
			registry.appendModelLoader(Uri.class, InputStream.class, new MediaStoreLoaderFactory(applicationContext, 1));
			registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class, new MediaStoreLoaderFactory(applicationContext, 0));
		}
		registry.appendModelLoader(Uri.class, InputStream.class, new UriLoaderFactory(contentResolver, 2));
		registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class, new UriLoaderFactory(contentResolver, 1));
		registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new UriLoaderFactory(contentResolver, 0));
		registry.appendModelLoader(Uri.class, InputStream.class, new ImagePart(2));
		registry.appendModelLoader(URL.class, InputStream.class, new ImagePart(3));
		registry.appendModelLoader(Uri.class, File.class, new ContextLoaderFactory(applicationContext, 3));
		registry.appendModelLoader(RemoteUrl.class, InputStream.class, new ActivityAction(6));
		Class<ByteBuffer> byteBufferType = ByteBuffer.class;
		WrappedValue bytesToBufferFactory = new WrappedValue(22, null);
		Class byteArrayType = byte[].class;
		registry.appendModelLoader(byteArrayType, byteBufferType, bytesToBufferFactory);
		registry.appendModelLoader(byteArrayType, InputStream.class, new WrappedValue(23, null));
		registry.appendModelLoader(Uri.class, Uri.class, unitFactory);
		registry.appendModelLoader(Drawable.class, Drawable.class, unitFactory);
		registry.appendDecoder(new PassThroughDecoder(1), Drawable.class, Drawable.class, "legacy_append");
		registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new ResourceFactory(resources));
		// The one JPEG transcoder at quality 100 is shared by the Bitmap transcoder and the
		// Drawable transcoder.
		registry.registerTranscoder(Bitmap.class, byteArrayType, bitmapBytesTranscoder);
		registry.registerTranscoder(Drawable.class, byteArrayType, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 17));
		registry.registerTranscoder(AnimatedDrawable.class, byteArrayType, gifBytesTranscoder);
		VideoFrameReader byteBufferVideoDecoder = new VideoFrameReader(bitmapPool, new ImagePart(6));
		registry.appendDecoder(byteBufferVideoDecoder, ByteBuffer.class, Bitmap.class, "legacy_append");
		registry.appendDecoder(new DecoderAdapter(resources, byteBufferVideoDecoder), ByteBuffer.class, BitmapDrawable.class, "legacy_append");
		// Only an empty module list reaches the return, so with an empty list the registry comes
		// back as built here.
		Iterator iterator = modules.iterator();
		if (iterator.hasNext()) 
		{
			ModuleCheck.verify(iterator.next());
			throw null;
		}
		return registry;
	}

	/**
	 * Returns a new holder each call, built with a null argument.
	 */
	public static ActivityAction createPaintHolder()
	{
		return new ActivityAction((Object) null);
	}
	
	
	/**
	 * Assumes minValue <= maxValue. Example: clamp(1200, 1, 1000) returns 1000 and clamp(0, 1,
	 * 1000) returns 1.
	 */
	public static int clamp( int value, int minValue, int maxValue )
	{
		int r = value;
		
		if (value < minValue) r = minValue;		
		else if (value > maxValue) r = maxValue;
		return r;
	}
	
	
	/**
	 * Gives a map capacity large enough for minCapacity entries at a 0.75 load factor. For example
	 * 2 gives 3 and 12 gives 12 / 0.75 + 1 = 17; from 2^30 up it returns Integer.MAX_VALUE so the
	 * division cannot overflow, and negative input comes back unchanged.
	 */
	public static int nextCapacity( int minCapacity ) 
	{
        return minCapacity >= 0
                ? minCapacity < 3
                ? minCapacity + 1
                : minCapacity < 1073741824
                ? (int) (minCapacity / 0.75f + 1.0f)
                : 2147483647
                : minCapacity;
	}
    
    
    /**
     * Without smooth scrolling this returns the count of positions between the two children
     * inclusive, so positions 10 and 14 give 5. With it, the result is the laid-out pixel span
     * capped at the total space, so a 1200 px span in 1000 px of space gives 1000.
     */
    public static int countVisibleItems( ListState state, ListOrientation orientationHelper, View startChild, View endChild, ListLayout layoutManager, boolean smoothScrollbarEnabled ) 
    {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) 
		{
            return 0;
        }

        if (!smoothScrollbarEnabled) return Math.abs(ListLayout.getPosition(startChild) - ListLayout.getPosition(endChild)) + 1;

        final int laidOutArea = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild);
        return Math.min(orientationHelper.getTotalSpace(), laidOutArea);
    }
	
	
	/*
	 * IllegalArgumentException with the message if the value is false
	 */
	public static void checkArgument( boolean value, String message )
	{
		if (!value) 
		{
			throw new IllegalArgumentException(message);
		}
	}
	
	
	/*
	 * IllegalArgumentException if interger value is less than 0 
	 */
	public static void requireNonNegative( int value )
	{
		if (value < 0) 
		{
			throw new IllegalArgumentException();
		}
	}
	
	
	/**
	 * Throws NullPointerException with the given message, so the failure can say which reference
	 * was missing.
	 */
	public static void checkNotNull( Object reference, String errorMessage )
	{
		if (null == reference) 
		{
			throw new NullPointerException(errorMessage);
		}
	}

	
	public static void requireBundleKey( Bundle bundle, String key )
	{
		// Only the presence of the key is checked, not the type or value stored under it.
		if (!bundle.containsKey(key))
		{
			throw new IllegalArgumentException("Bundle must contain ".concat(key));
		}
	}

	
	// Jobs //
	public static final void cancelJob( TaskContext context, CancellationException cause )
	{
		final TaskKey key = TaskKey.INSTANCE;		
		// When the context holds no job this does nothing; a job that is found must be a
		// TaskSupport for either cast below to succeed.
		TaskHandle job = (TaskHandle) context.get(key);
		if (null != job) 
		{
			// With no cause given, a TaskCancellation is built from the job's own cancellation
			// message and a reference back to the job.
			if (cause == null)
			{
				TaskSupport jobI = (TaskSupport) job;
				jobI.cancelWith(new TaskCancellation(jobI.cancellationMessage(), null, jobI));
			}
			else
			{
				((TaskSupport) job).cancelWith(cause);
			}			
		}
	}

	
	/**
	 * Returns null when no adjustment applies: below API 31, when the adjustment is
	 * Integer.MAX_VALUE (the value Configuration uses when none is set) or zero, or when there is
	 * no base typeface.
	 */
	public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface baseTypeface) 
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
		  configuration.fontWeightAdjustment != 2147483647 &&
		  configuration.fontWeightAdjustment != 0 &&
		  baseTypeface != null) 
		{

			// The weight is kept in the 1 to 1000 range: 400 + 300 gives 700, and 900 + 300 gives
			// 1200, which is clamped to 1000.
			int adjustedWeight = clamp(baseTypeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000);
            // Italic style is carried over from the base typeface, so only the weight changes.
            return Typeface.create(baseTypeface, adjustedWeight, baseTypeface.isItalic());
		}
		
		return null;
	}
	
}
