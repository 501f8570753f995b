/*
 * Builds three lists of AdvertiseItem (home-page ads, home financial products and watch-list
 * products) from configuration strings read through ConfigManager. Each entry gets either a cached
 * image file or a bundled drawable. An entry's URL is queued when its image is not cached, or for
 * every entry when the value starts with "needupdate". Only with that prefix are the queued URLs
 * handed to a task on a new thread, and pendingCount grows by the number handed over.
 * downloadToCache and copyAssetToCache write files into the app's private file area, and
 * setDownloadedImage or onImageDownloaded point matching items at them. applyDownloadedImages
 * later turns pending images into live ones, and one instance is shared through getInstance.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.os.Handler;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.model.AdvertiseItem;
import com.wellebex.winner.network.TradeRequests;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdvertiseHelper
{
	/**
	 * Lazily created shared instance, set only by getInstance.
	 */
	private static AdvertiseHelper	ah;
	/**
	 * Bundled drawable ids, cycled by entry index as the image of any entry whose download is not
	 * cached.
	 */
	private final int[]				sceneImages            = { R.drawable.scene1, R.drawable.scene2, R.drawable.scene3 };
	private final int[]				financialProductImages = { R.drawable.financial_product1, R.drawable.financial_product2, R.drawable.financial_product3 };
	private final int[]				myStockImages          = { R.drawable.my_stock_financial_product };

	/**
	 * Sum of URLs handed to background tasks by loadAdvertisements and both loadProductList calls.
	 */
	int								pendingCount;
	/**
	 * Request id to the item list waiting on that download; onImageDownloaded removes the entry,
	 * so each id is handled at most once.
	 */
	Map<Integer, List<AdvertiseItem>>	pendingDownloads;
	final Object					lock	= new Object();
	/**
	 * Download responses counted so far in the current batch; the batch is done when it reaches
	 * pendingCount with no request left in pendingDownloads.
	 */
	int								counter;
	int								id		= 0;

	Handler				handler = new AdvertiseHandler(this);

	Context				context;
	/**
	 * Source of every configuration string the loaders parse.
	 */
	ConfigManager		hfm;
	private List<AdvertiseItem>	ads;
	private List<AdvertiseItem>	financialProducts;
	private List<AdvertiseItem>	myStockProducts;

	/**
	 * Ads are loaded first; each product list is created before loadProductList runs because that
	 * method appends to the list it is given.
	 */
	private AdvertiseHelper(Context context)
	{
		this.context = context;
		hfm = WinnerApplication2.getInstance().getPreferences();

		loadAdvertisements();

		financialProducts = new ArrayList<AdvertiseItem>();
		loadProductList(financialProducts, financialProductImages, "financial_products"); // 应用首页的金融产品-- 理财产品的配置

		myStockProducts = new ArrayList<AdvertiseItem>();
		loadProductList(myStockProducts, myStockImages, "my_stock_financial_products"); // 我的自选股中理财产品的配置
	}

	/**
	 * 加载广告列表
	 * 从配置项 advertisement 中读取配置信息
	 */
	private void loadAdvertisements()
	{
		List<String> urls = new ArrayList<String>(); // 需要下载的图片的urls
		String str = hfm.getValue("advertisement");
		boolean needUpdate = false;

		/*
		 * 检测加载是否需要强制更新
		 */
		if (str.startsWith("needupdate"))
		{
			// Drops the 10-character "needupdate" prefix so the rest parses like a plain value.
			str = str.substring(10);
			needUpdate = true;
		}

		/*
		 * 以 1 或 2 开头: 使用内置图片
		 */
		if (str.startsWith("1") || str.startsWith("2"))
		{
			// Format "1"/"2": id,field1,field2, repeated once per bundled scene image; e.g.
			// "2,a,b" gives three items with id 2, drawables scene1 to scene3 and the same a and
			// b.
			String[] parts = str.split(",");
			int size = sceneImages.length;
			ads = new ArrayList<AdvertiseItem>(size);
			for (int i = 0; i < size; ++i)
			{
				int id = StringUtils.parseIntOrDefault(parts[0], 1);
				ads.add(new AdvertiseItem(id, "", String.valueOf(sceneImages[i]), parts[1], parts[2]));
			}
		}
		/*
		 * 以 0 开头: 第一项之后的每一项以'|'分隔
		 */
		else if (str.startsWith("0"))
		{
			String[] parts = str.split(",");
			ads = new ArrayList<AdvertiseItem>(parts.length - 1);
			for (int i = 1, length = parts.length; i < length; ++i)
			{
				String[] temp = parts[i].split("\\|");
				int id = StringUtils.parseIntOrDefault(temp[0], 1);
				String key = temp[1].replace("://", "_").replace(":", "_").replace("/", "_");
				boolean cached = StringUtils2.isCached(key);
				if (needUpdate || !cached) urls.add(temp[1]);
				// (i - 1) wraps the fallback so the first real entry gets scene1.
				String image = cached ? StringUtils2.getCachedPath(key) : String.valueOf(sceneImages[(i - 1) % sceneImages.length]);
				ads.add(new AdvertiseItem(id, key, image, temp[2], temp[3]));
			}
		}
		else
		{
			/*
			 * 其他格式: 每一项以'|'分隔, 多于两项时才解析
			 */
			String[] parts = str.split(",");
			ads = new ArrayList<AdvertiseItem>(parts.length - 1);
			// Each comma item is url|x|y and the URL is also parsed as the id, so the id is 1 when
			// the URL isn't a number; fewer than three items leave the list empty.
			for (int i = 0, length = parts.length; i < length && length > 2; ++i)
			{
				String[] temp = parts[i].split("\\|");
				int id = StringUtils.parseIntOrDefault(temp[0], 1);
				String key = temp[0].replace("://", "_").replace(":", "_").replace("/", "_");
				boolean cached = StringUtils2.isCached(key);
				if (needUpdate || !cached) urls.add(temp[0]);
				String image = cached ? StringUtils2.getCachedPath(key) : String.valueOf(sceneImages[i % sceneImages.length]);
				ads.add(new AdvertiseItem(id, key, image, UrlPlaceholders.replaceBasicPlaceholders(context, temp[1]), temp[2]));
			}
		}

		/*
		 * 需要更新时在后台下载图片
		 */
		if (urls.size() > 0 && needUpdate)
		{
			// Downloads start only with "needupdate"; without it uncached entries keep their
			// bundled image. A new map replaces any earlier one here.
			pendingCount += urls.size();
			pendingDownloads = new ConcurrentHashMap<Integer, List<AdvertiseItem>>();
			new Thread(new AdDownloadTask(this, urls)).start();
		}
	}

	/**
	 * 加载产品列表
	 * @param products 产品列表 可以是金融产品,或者自选股推荐 都是类似
	 * @param productImages 没有缓存图片时使用的内置图片
	 * @param key 配置项的key
	 */
	private void loadProductList(List<AdvertiseItem> products, int[] productImages, String key)
	{
		List<String> urls = new ArrayList<String>();
		String str = hfm.getValue(key);
		
		// 为空则返回
		if (StringUtils.isBlank(str)) return;
		
		boolean needUpdate = false;

		if (str.startsWith("needupdate"))
		{
			str = str.substring(10);
			needUpdate = true;
		}

		// 格式1 使用内置图片
		if (str.startsWith("2"))
		{
			// Format "2": id;field1;field2, one item per bundled image; the id defaults to 2 here.
			String[] parts = str.split(";");
			for (int i = 0; i < productImages.length; ++i)
			{
				int id = StringUtils.parseIntOrDefault(parts[0], 2);
				products.add(new AdvertiseItem(id, "", String.valueOf(productImages[i]), parts[1], parts[2]));
			}
		}
		// 格式2
		else if (str.startsWith("0"))
		{
			// Same shape as the ad format "0" but split on ';'.
			String[] parts = str.split(";");
			for (int i = 1, length = parts.length; i < length; ++i) // 从1开始
			{
				String[] temp = parts[i].split("\\|");
				int id = StringUtils.parseIntOrDefault(temp[0], 1);
				String name = temp[1].replace("://", "_").replace(":", "_").replace("/", "_");
				boolean cached = StringUtils2.isCached(name);
				// 没有缓存 或者需要更新
				if (needUpdate || !cached) urls.add(temp[1]);
				// 优先显示缓存
				String image = cached ? StringUtils2.getCachedPath(name) : String.valueOf(productImages[(i - 1) % productImages.length]);
				products.add(new AdvertiseItem(id, name, image, temp[2], temp[3]));
			}
		}
		// 格式3
		else
		{
			// Each ';' item is url|x|y, with no minimum item count, unlike the ad version.
			String[] parts = str.split(";");
			for (int i = 0, length = parts.length; i < length; ++i)
			{
				String[] temp = parts[i].split("\\|");
				int id = StringUtils.parseIntOrDefault(temp[0], 2);
				String name = temp[0].replace("://", "_").replace(":", "_").replace("/", "_");
				boolean cached = StringUtils2.isCached(name);
				if (needUpdate || !cached) urls.add(temp[0]);
				String image = cached ? StringUtils2.getCachedPath(name) : String.valueOf(productImages[i % productImages.length]);
				products.add(new AdvertiseItem(id, name, image, UrlPlaceholders.replaceBasicPlaceholders(context, temp[1]), temp[2]));
			}
		}
		
		// 需要更新时在后台下载图片
		if (urls.size() > 0 && needUpdate)
		{
			pendingCount += urls.size();
			// Keeps an existing map so entries already registered in it survive.
			if (pendingDownloads == null) pendingDownloads = new ConcurrentHashMap<Integer, List<AdvertiseItem>>();
			new Thread(new DownloadTask(this, urls, products, key)).start();
		}
	}

	/**
	 * Maps the key to a file in the app's private files directory and creates it empty if absent;
	 * an existing file is kept and later overwritten by the stream that opens it.
	 */
	private File getCacheFile(String key) throws IOException
	{
		File file = context.getFileStreamPath(key);
		file.createNewFile();
		return file;
	}

	/**
	 * Copies until read returns -1; a zero-length read falls back to a one-byte read so the loop
	 * still advances.
	 */
	private static void copyStream(InputStream input, FileOutputStream output) throws IOException
	{
		byte[] buffer = new byte[1024];
		int c;
		while (true)
		{
			c = input.read(buffer);
			if (c == -1) break;
			if (c == 0)
			{
				c = input.read();
				if (c < 0) break;
				output.write((byte) c);
			}
			else
			{
				output.write(buffer, 0, c);
			}
		}
	}

	/**
	 * In all three lists, each item with a pending image takes it as its live image and has the
	 * pending image cleared; other items are untouched.
	 */
	public final void applyDownloadedImages()
	{
		int i, count;

		for (i = 0, count = ads.size(); i < count; ++i)
		{
			AdvertiseItem ai = ads.get(i);
			if (null != ai.getPendingImage())
			{
				ai.setImage(ai.getPendingImage());
				ai.setPendingImage(null);
			}
		}

		for (i = 0, count = financialProducts.size(); i < count; ++i)
		{
			AdvertiseItem ai = financialProducts.get(i);
			if (null != ai.getPendingImage())
			{
				ai.setImage(ai.getPendingImage());
				ai.setPendingImage(null);
			}
		}

		for (i = 0, count = myStockProducts.size(); i < count; ++i)
		{
			AdvertiseItem ai = myStockProducts.get(i);
			if (null != ai.getPendingImage())
			{
				ai.setImage(ai.getPendingImage());
				ai.setPendingImage(null);
			}
		}
	}

	/**
	 * Removes the list registered under id and marks the first item with a matching key as
	 * pending, but only once the file is cached; an unknown id changes nothing.
	 */
	public final void onImageDownloaded(String key, int id)
	{
		List<AdvertiseItem> products = pendingDownloads.remove(id);
		if (products == null) return;

		for (int i = 0, count = products.size(); i < count; ++i)
		{
			AdvertiseItem ai = products.get(i);
			if (ai.getKey().equals(key))
			{
				if (StringUtils2.isCached(key)) ai.setPendingImage(StringUtils2.getCachedPath(key));
				break;
			}
		}
	}

	public final List<AdvertiseItem> getAds()
	{
		return ads;
	}

	public final List<AdvertiseItem> getFinancialProducts()
	{
		return financialProducts;
	}

	public final List<AdvertiseItem> getMyStockProducts()
	{
		return myStockProducts;
	}

	/**
	 * Only the first call's context is kept; later arguments are ignored.
	 */
	public static AdvertiseHelper getInstance(Context context)
	{
		if (ah == null)
		{
			synchronized (AdvertiseHelper.class)
			{
				if (ah == null)
				{
					ah = new AdvertiseHelper(context);
				}
			}
		}
		return ah;
	}

	/**
	 * Updates the live image of the first matching entry in the ads list only; product lists
	 * change through onImageDownloaded instead.
	 */
	final void setDownloadedImage(String key)
	{
		for (int i = 0, count = ads.size(); i < count; ++i)
		{
			AdvertiseItem ai = ads.get(i);
			if (ai.getKey().equals(key))
			{
				if (StringUtils2.isCached(key)) ai.setImage(StringUtils2.getCachedPath(key));
				break;
			}
		}
	}

	/**
	 * Static bridge to the private getCacheFile.
	 */
	static File openCacheFile(AdvertiseHelper helper, String key) throws IOException
	{
		return helper.getCacheFile(key);
	}

	static int requestResource(String url, Handler handler)
	{
		return TradeRequests.requestResource(url, handler);
	}

	/**
	 * 把 assets 中的文件复制到缓存文件 "res_" + 路径
	 */
	static void copyAssetToCache(AdvertiseHelper helper, String assetPath) throws IOException
	{
		// "img/a.png" becomes key "res_img_a.png".
		String key = "res_" + assetPath.replace("/", "_");
		File file = helper.getCacheFile(key);
		InputStream input = helper.context.getAssets().open(assetPath);
		FileOutputStream output = new FileOutputStream(file);
		copyStream(input, output);
		input.close();
		output.flush();
		output.close();
		// After the copy, points the matching ad at the new file.
		helper.setDownloadedImage(key);
	}

	/**
	 * 下载图片到以url命名的缓存文件
	 */
	static void downloadToCache(AdvertiseHelper helper, String url) throws IOException
	{
		// A non-200 response is logged and returns without writing a file or touching any item.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			connection.connect();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				Logger.log("AdvertiseHelper", "download http failed " + url);
				return;
			}
			InputStream input = connection.getInputStream();
			// Must match the key used while loading, or isCached and getCachedPath would not find
			// this file.
			String key = url.replace("://", "_").replace(":", "_").replace("/", "_");
			try
			{
				FileOutputStream output = new FileOutputStream(helper.getCacheFile(key));
				try
				{
					copyStream(input, output);
					output.flush();
				}
				finally
				{
					// Nested finally blocks close the output, then the input, then disconnect,
					// even when the copy throws.
					output.close();
				}
			}
			finally
			{
				input.close();
			}
			// Reached only after a complete copy.
			helper.setDownloadedImage(key);
		}
		finally
		{
			connection.disconnect();
		}
	}

}
