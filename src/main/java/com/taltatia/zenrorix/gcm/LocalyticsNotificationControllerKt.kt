package com.taltatia.zenrorix.gcm
