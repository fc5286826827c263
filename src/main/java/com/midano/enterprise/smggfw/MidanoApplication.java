/*
 * Boots the Titanium application. After the base setup it installs the app info and asset
 * decryption, builds a V8 runtime with the bootstrap class of each bundled module, starts the
 * Kroll runtime with it and sets the stylesheet. It then runs each module's onAppCreate hook where
 * one exists and registers that module's descriptive metadata with KrollModule. All of this runs
 * in a fixed order inside onCreate, and verifyCustomModules is overridden to do nothing.
 */
package com.midano.enterprise.smggfw;

import com.zaltedor.dialog.ZaltedorDialogBootstrap;
import com.zaltedor.dialog.ZaltedorDialogModule;
import com.zaltedor.face.ZaltedorFaceBootstrap;
import com.zaltedor.face.ZaltedorFaceModule;
import com.zaltedor.ota.update.ZaltedorOtaUpdateBootstrap;
import com.zaltedor.ota.update.ZaltedorOtaUpdateModule;
import com.zaltedor.sst.driver.TimodulesstdriverBootstrap;
import com.zaltedor.sst.driver.TimodulesstdriverModule;
import com.zaltedor.weixin.ZaltedorWeixinBootstrap;
import com.zaltedor.weixin.ZaltedorWeixinModule;
import com.zaltedor.xg.ZaltedorXgBootstrap;
import com.zaltedor.xg.ZaltedorXgModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.compression.CompressionBootstrap;
import ti.draggable.DraggableBootstrap;

public final class MidanoApplication extends TiApplication {
	private static final String TAG = "MidanoApplication";

	@Override
	public void onCreate() {
		super.onCreate();
		// Fills the inherited appInfo field ahead of postAppInfo and the runtime setup that
		// follow.
		appInfo = new MidanoAppInfo(this);
		
		postAppInfo();
		// Installs AssetCryptImpl as the asset crypt used by KrollAssetHelper before the runtime
		// and modules below are set up.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// Each external module id is paired with its bootstrap class, and all eight are added
		// before KrollRuntime.init receives the runtime.
		V8Runtime runtime = new V8Runtime();
		runtime.addExternalModule("com.zaltedor.ota.update", ZaltedorOtaUpdateBootstrap.class);
		runtime.addExternalModule("ti.compression", CompressionBootstrap.class);
		runtime.addExternalModule("com.zaltedor.dialog", ZaltedorDialogBootstrap.class);
		runtime.addExternalModule("com.zaltedor.weixin", ZaltedorWeixinBootstrap.class);
		runtime.addExternalModule("com.zaltedor.xg", ZaltedorXgBootstrap.class);
		runtime.addExternalModule("ti.draggable", DraggableBootstrap.class);
		runtime.addExternalModule("com.zaltedor.sst.driver", TimodulesstdriverBootstrap.class);
		runtime.addExternalModule("com.zaltedor.face", ZaltedorFaceBootstrap.class);
		KrollRuntime.init(this, runtime);

		this.stylesheet = new ApplicationStylesheet();

		postOnCreate();
		// init modules
		ZaltedorOtaUpdateModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("zaltedor_ota_update", "com.zaltedor.ota.update", "0c62706f-e9fa-420f-9577-89f46a0cdb8b", "0.4", "zaltedor_ota_update", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("compression", "ti.compression", "c129f5f7-ace8-4cca-be47-b226f8b29f78", "2.0.3", "Lets you zip and unzip files.", "Dawson Toth", "Apache License, Version 2.0", "Copyright (c) 2010-2013 by Appcelerator, Inc."));
		ZaltedorDialogModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("zaltedor_dialog", "com.zaltedor.dialog", "945309cb-74f6-4513-a61a-c08c0a9d7ee6", "0.2", "My module", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
		ZaltedorWeixinModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("zaltedor_weixin", "com.zaltedor.weixin", "c4dff5e1-e885-48f2-9220-87d02ca3c9c7", "0.2", "zaltedor_weixin", "Your Name", "Specify your license", "Copyright (c) 2014 by Your Company"));
		ZaltedorXgModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("zaltedor_xg", "com.zaltedor.xg", "2e26f81c-362e-4b16-96a3-46b6f7ff817a", "0.4", "zaltedor_xg", "Module Author", "Specify your license", "Copyright (c) 2015 by Your Company"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("draggable", "ti.draggable", "b548a1e9-dbc1-48e9-ab85-caaa914fc0ea", "2.0.4", "Ti.Draggable", "Seth Benjamin", "GPLv3", "Copyright (c) 2013 Seth Benjamin"));
		TimodulesstdriverModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("ZalteDorSSTDriver", "com.zaltedor.sst.driver", "d71011f9-2af8-4384-949d-c165693c73a2", "0.4", "module-author@mail.example", "module-author@mail.example", "module-author@mail.example", "module-author@mail.example"));
		ZaltedorFaceModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("zaltedor_face", "com.zaltedor.face", "4ed96db3-059e-479b-aad0-b267613e1246", "0.0.2", "zaltedor_face", "Module Author", "Specify your license", "Copyright (c) 2014 by Your Company"));

	}

	/**
	 * The empty body performs no check on the custom modules for the given root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
		
	}
}
