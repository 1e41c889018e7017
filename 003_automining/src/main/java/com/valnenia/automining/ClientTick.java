package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.DestroyState;
import com.valnenia.automining.SettingMenu.Icon;
import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;

import java.util.Arrays;

import org.lwjgl.glfw.GLFW;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientTick {

	private boolean keyDown = false;
	private int delayTimer = 0;
	private boolean attack = false;
	private BlockHitResult blockTarget;
	private Minecraft mc;
	private LocalPlayer player;
	private boolean refillFood = false;
	private int range = 0;
	private int toggleState = 0;
	
	// Mining progress per block around the target, indexed by offset + 10
	private DestroyState[][][] miningFlags = new DestroyState[20][20][20];
	private DiggerItem diggerItem;
	private int prevSlot = 0;

	@SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
	public void onEvent(InputEvent.Key event) {
		mc = Minecraft.m_91087_();
		// Input is ignored while mc.f_91080_ is set.
		if (mc.f_91080_ != null)
			return;
		MutableComponent off = Component.m_237115_("automining.false");
		off.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_RED));
		MutableComponent on = Component.m_237115_("automining.true");
		on.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_GREEN));
		player = mc.f_91074_;
		if (event.getKey() == GLFW.GLFW_KEY_ESCAPE)
			return;
		// The menu key is checked before the toggle key, so it works even when toggling does not
		// happen.
		if (ClientProxy.openMenu.m_90857_()) {
			mc.m_91152_(new SettingScreen(ClientProxy.miningOptions));
		}
		if (!ClientProxy.toggleAutoclick.m_90857_())
			return;
		SaveMiningModes saveMining = ClientProxy.miningOptions.isSaveMining();
		boolean simpleMode = ClientProxy.miningOptions.isSimple_mode();
		if (ClientProxy.miningOptions.isSimple_mode())
			saveMining = SaveMiningModes.OFF;
		Item item = mc.f_91074_.m_21205_().m_41720_();
		// This branch starts continuous mining or attacking. A second press while keyDown is set
		// falls to the else branch and turns it off.
		boolean sneak = mc.f_91066_.f_92090_.isDown();
		if (((saveMining == SaveMiningModes.OFF) || sneak) && !keyDown) {
			if (sneak) {
				// In simple mode, attacking requires a sword in hand.
				if (simpleMode && !(item instanceof SwordItem)) {
					mc.f_91074_.m_5661_(Component.m_237115_("automining.selectSword"), true);
					return;
				}
				attack = true;
				keyDown = true;
				mc.f_91074_.m_5661_(Component.m_237115_("automining.autoattacking").m_7220_(on),
						true);
			} else {
				attack = false;
				keyDown = true;
				// Nothing is captured, so no target of an earlier run is kept.
				blockTarget = null;
				if (item instanceof SwordItem)
					mc.f_91074_.m_5661_(Component.m_237115_("automining.autousingtoggledsword"), true);
				else {
					mc.f_91074_.m_5661_(Component.m_237115_("automining.automining").m_7220_(on), true);
					if (item instanceof DiggerItem)
						diggerItem = (DiggerItem) item;
				}
			}
		} else {
			if (keyDown) {
				keyDown = false;
				// A use key still held for eating is let go with the mode.
				if (refillFood) {
					KeyMapping.m_90837_(mc.f_91066_.f_92095_.getKey(), false);
					refillFood = false;
				}
				if (attack)
					mc.f_91074_.m_5661_(Component.m_237115_("automining.autoattacking").m_7220_(off), true);
				else
					mc.f_91074_.m_5661_(Component.m_237115_("automining.automining").m_7220_(off), true);
			} else {
				// Save mining can start only on a BLOCK hit. The hit is stored as the fixed target
				// and all progress is cleared.
				switch (mc.f_91077_.m_6662_()) {
				case BLOCK:
					mc.f_91074_.m_5661_(Component.m_237115_("automining.automining").m_7220_(on), true);
					blockTarget = (BlockHitResult) mc.f_91077_;
					for (DestroyState[][] plane : miningFlags) {
						for (DestroyState[] row : plane)
							Arrays.fill(row, DestroyState.UNSET);
					}
					keyDown = true;
					attack = false;
					if (item instanceof DiggerItem)
						diggerItem = (DiggerItem) item;
					break;
				default:
					mc.f_91074_.m_5661_(Component.m_237115_("automining.noSaveTarget"), true);
					break;
				}
			}
		}

	}

	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent event) {
		// mc is set only in onEvent, so ticks do nothing until the first key event.
		if (mc == null)
			return;
		if (mc.f_91074_ == null)
			return;
		// The player object is new after a respawn or a change of dimension.
		player = mc.f_91074_;
		if (mc.m_91090_() && mc.m_91104_())
			return;
		// Offsets run from -range to range and are stored at offset + 10 in a 20-wide array, so
		// range must stay at 9 or below. With range 2, offsets -2..2 use indexes 8..12.
		range = (int) Math.round(ClientProxy.miningOptions.getMiningRange());
		Double foodLevel = ClientProxy.miningOptions.getKeepFood();
		SaveMiningModes saveMining = ClientProxy.miningOptions.isSaveMining();
		boolean saveTool = ClientProxy.miningOptions.isSave_tool();
		boolean switchTool = ClientProxy.miningOptions.isSwitchTool();
		int breakdelay = (int) Math.round(ClientProxy.miningOptions.getSpeed());
		// Simple mode overrides all options. A food level of -0.5 doubles to a threshold of -1, so
		// refilling needs a value of -1 or below.
		if (ClientProxy.miningOptions.isSimple_mode()) {
			range = 0;
			foodLevel = -0.5;
			saveMining = SaveMiningModes.OFF;
			saveTool = false;
			switchTool = false;
			breakdelay = 1;
		}
		// Without a target from this run (or from its crosshair) there is nothing to keep mining.
		if (blockTarget == null)
			saveMining = SaveMiningModes.OFF;
		if (keyDown) {
			if (toggleState > 0)
				toggleState--;
			HitResult.Type resultType = mc.f_91077_.m_6662_();
			// toggleState spaces out refill attempts: 10 ticks normally, and 40 after an
			// interaction with the block returns something other than PASS.
			if (player.m_36324_().m_38702_() <= foodLevel * 2) {
				if (toggleState <= 0) {
					toggleState = 10;
					if (player.m_21205_().m_41720_().m_41472_()) {
						if (resultType == HitResult.Type.BLOCK) {
							BlockHitResult result = (BlockHitResult) mc.f_91077_;
							BlockState blockState = mc.f_91073_.m_8055_(result.m_82425_());
							if (blockState.m_60664_(mc.f_91073_, player, InteractionHand.MAIN_HAND,
									result) != InteractionResult.PASS) {
								toggleState = 40;
								return;
							}
						}
						// The f_92095_ mapping stays held until the refill branch below releases
						// it.
						KeyMapping.m_90837_(mc.f_91066_.f_92095_.getKey(), true);
						refillFood = true;
					} else {
						int currentSlot = mc.f_91074_.m_150109_().f_35977_;
						// While already eating, prevSlot still holds the slot to return to.
						if (!refillFood)
							prevSlot = currentSlot;
						// searchforFood returns the current slot when no better food exists, and
						// that equality is what triggers the stop.
						int newSlot = searchforFood(player);
						if (currentSlot != newSlot) {
							diggerItem = null;
							selectSlot(newSlot);
							refillFood = true;
						} else {
							mc.f_91074_.m_5661_(Component.m_237115_("automining.nofood"), true);
							keyDown = false;
							KeyMapping.m_90837_(mc.f_91066_.f_92095_.getKey(), false);
							refillFood = false;
						}
					}
				}
			} else {
				// Once food is back above the threshold, the saved slot and its digger are
				// restored. The tick then returns, so no mining happens on this same tick.
				if (refillFood) {
					KeyMapping.m_90837_(mc.f_91066_.f_92095_.getKey(), false);
					selectSlot(prevSlot);
					Item item = player.m_150109_().m_8020_(prevSlot).m_41720_();
					if (item instanceof DiggerItem)
						diggerItem = (DiggerItem) item;
					prevSlot = 0;
					refillFood = false;
					return;
				}
				BlockPos blockpos;
				double reach = mc.f_91072_.m_105286_();
				// In any save-mining mode except attack, the type is forced to BLOCK, so the
				// stored blockTarget is mined whatever mc.f_91077_ currently holds.
				if (!attack && saveMining != SaveMiningModes.OFF)
					resultType = HitResult.Type.BLOCK;
				switch (resultType) {
				case BLOCK:
					if (!attack) {
						BlockHitResult blockHitResult;
						if (saveMining != SaveMiningModes.OFF)
							blockHitResult = blockTarget;
						else
							blockHitResult = (BlockHitResult) mc.f_91077_;
						// A change of position or face restarts progress, so flags from the old
						// target are never reused.
						if (blockTarget == null
								|| (!(blockTarget.m_82425_().equals(blockHitResult.m_82425_()))
										|| !(blockTarget.m_82434_().equals(blockHitResult.m_82434_())))) {
							blockTarget = blockHitResult;
							for (DestroyState[][] plane : miningFlags) {
								for (DestroyState[] row : plane)
									Arrays.fill(row, DestroyState.UNSET);
							}
						}
						Vec3 loc = blockHitResult.m_82450_();
						blockpos = blockHitResult.m_82425_();
						ItemStack tool = mc.f_91074_.m_21205_();
						// This distance limit applies only when the configured maximum is within
						// reach and save mining is off.
						if (ClientProxy.miningOptions.getMaxDistance() <= reach && player.m_20299_(0.0F)
								.m_82492_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_())
								.m_82553_() > ClientProxy.miningOptions.getMaxDistance()
								&& saveMining == SaveMiningModes.OFF) {
							return;
						}
						// Wear check. It trips once m_41773_() comes within 5 + (2*range+1)^2 of
						// m_41776_(), which leaves enough for one full layer. With range 2 that
						// margin is 5 + 25 = 30. An empty hand or an item without durability
						// never trips it.
						if (tool.m_41776_() != 0 && tool.m_41776_() - 5 - (2 * range + 1) * (2 * range + 1) <= tool.m_41773_()
								&& saveTool && !player.m_7500_()) {
							// A reference block state is chosen from the held digger's class, and
							// searchforTool compares candidates against it.
							BlockState compareBlockState = Blocks.f_50440_.m_49966_();
							if (diggerItem != null) {
								if (diggerItem instanceof PickaxeItem)
									compareBlockState = Blocks.f_50069_.m_49966_();
								if (diggerItem instanceof ShovelItem)
									compareBlockState = Blocks.f_49994_.m_49966_();
								if (diggerItem instanceof HoeItem)
									compareBlockState = Blocks.f_50335_.m_49966_();
								if (diggerItem instanceof AxeItem)
									compareBlockState = Blocks.f_49999_.m_49966_();
							}
							int currentSlot = mc.f_91074_.m_150109_().f_35977_;
							int newSlot = searchforTool(player, compareBlockState);
							if (currentSlot == newSlot || !switchTool) {
								mc.f_91074_.m_5661_(Component.m_237115_("automining.notool"), true);
								keyDown = false;
								break;
							}
							selectSlot(newSlot);
							break;
						}
						if (delayTimer > 0) {
							delayTimer--;
							break;
						}
						// A pass acts only when delayTimer reaches 0, so work happens once every
						// breakdelay + 1 ticks. With breakdelay 3, a pass runs on every 4th tick;
						// simple mode's value of 1 gives every 2nd tick.
						delayTimer += breakdelay;
						Direction direction = blockHitResult.m_82434_();
						Vec3i axis = direction.m_122436_();
						// The hit face's normal is made absolute, and multVector zeroes that axis,
						// so the area is a flat layer lying against the face. A hit on the top
						// face gives a normal of (0,1,0) and a multVector of (1,0,1), so yRange is
						// 0 and a square range of 2 covers 5×5 blocks.
						axis = new Vec3i(Math.abs(axis.m_123341_()), Math.abs(axis.m_123342_()), Math.abs(axis.m_123343_()));
						Vec3i multVector = new Vec3i(1, 1, 1).m_121996_(axis);
						int xRange = range * multVector.m_123341_();
						int yRange = range * multVector.m_123342_();
						int zRange = range * multVector.m_123343_();
						int x = 0;
						int y = 0;
						int z = 0;
						if (range > 0) {
							boolean breakcenter = true;
							outer: for (x = -xRange; x <= xRange; x++) {
								for (y = -yRange; y <= yRange; y++) {
									for (z = -zRange; z <= zRange; z++) {
										if (checkShape(x, y, z)) {
											Vec3 clonePos = new Vec3(loc.f_82479_ + x, loc.f_82480_ + y, loc.f_82481_ + z);
											BlockPos alternatePos = blockpos.m_7918_(x, y, z);
											BlockState blockState = mc.f_91073_
													.m_8055_(blockpos.m_7918_(x, y, z));
											double targetDist = player.m_20299_(1.0F).m_82557_(clonePos);
											// Offset (0,0,0) is left to the centre handling below.
											// The last clause skips only the column directly under
											// the target, starting two blocks down (x = z = 0, y <
											// -1).
											if (!(mc.f_91073_.m_46859_(blockpos.m_7918_(x, y, z)))
													&& blockState.m_60819_().m_76178_()
													&& !(blockState.m_60734_() instanceof IFluidBlock)
													&& blockState.m_60734_() != Blocks.f_50752_
													&& mc.f_91073_.m_7702_(alternatePos) == null
													&& (x != 0 || y != 0 || z != 0)
													&& (y >= -1 || z != 0 || x != 0)) {
												if (targetDist <= reach * reach) {
													float destroyspeed = blockState.m_60800_(mc.f_91073_,
															alternatePos);
													boolean hasTool = Util.hasTool(blockState);
													if (shouldBreak(tool, blockState, destroyspeed, hasTool)) {
														breakcenter = false;
														// A block whose flag is already set goes through
														// m_105283_ rather than the starting call. The scan
														// then stops, so only one block is worked per pass.
														if (miningFlags[x+10][y+10][z+10] != DestroyState.UNSET) {
															mc.f_91072_.m_105283_(
																	alternatePos, blockHitResult.m_82434_());
															animateSwing();
															break outer;
														}
														mc.f_91072_.m_105269_(alternatePos,
																blockHitResult.m_82434_());
														animateSwing();
														float digspeed = player.getDigSpeed(blockState,
																alternatePos);
														// When the ratio is under 30, the block is marked
														// STARTED and the scan stops until the next pass.
														// Otherwise it is counted and the scan moves on, so
														// several fast blocks can be handled in one pass. A
														// destroyspeed of 0 gives Infinity or NaN in float
														// division; neither is below 30.
														if (digspeed / destroyspeed < 30f && !player.m_7500_()) {
															miningFlags[x+10][y+10][z+10] = DestroyState.STARTED;
															break outer;
														}
														AutoMining.blockCounter++;
													} else if (switchTool) {
														int currentSlot = player.m_150109_().f_35977_;
														int toolPos = searchforTool(player, blockState);
														if (currentSlot != toolPos) {
															breakcenter = false;
															selectSlot(toolPos);
															break outer;
														}
													}
												}
											} else if (x != 0 || y != 0 || z != 0) {
												miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
											}
										}
									}
								}
							}
							// The centre block is worked only when no neighbour was handled in
							// this pass.
							if (breakcenter) {
								if (!mc.f_91073_.m_46859_(blockpos) && player
										.m_20299_(0.0F).m_82492_(blockpos.m_123341_() + 0.5, blockpos.m_123342_() + 0.5,
												blockpos.m_123343_() + 0.5).m_82553_() <= reach) {
									BlockState blockState = mc.f_91073_.m_8055_(blockpos);
									boolean breakBlock = checkBlock(blockState);
									if (breakBlock) {
										boolean hasTool = Util.hasTool(blockState);
										if (shouldBreak(tool, blockState, y, hasTool)) {
											if (miningFlags[10][10][10] == DestroyState.UNSET) {
												mc.f_91072_.m_105269_(blockpos,
														blockHitResult.m_82434_());
												animateSwing();
												miningFlags[10][10][10] = DestroyState.STARTED;
												AutoMining.blockCounter++;
											} else {
												mc.f_91072_.m_105283_(blockpos,
														blockHitResult.m_82434_());
												animateSwing();
											}
										} else if (switchTool) {
											int toolPos = searchforTool(player, blockState);
											selectSlot(toolPos);
										}
									}
								}
							}
						} else {
							if (!mc.f_91073_.m_46859_(blockpos)) {
								BlockState blockState = mc.f_91073_.m_8055_(blockpos);
								boolean breakBlock = checkBlock(blockState);
								if (breakBlock) {
									boolean hasTool = Util.hasTool(blockState);
									if (shouldBreak(tool, blockState, breakdelay, hasTool)) {
										if (miningFlags[10][10][10] == DestroyState.UNSET) {
											mc.f_91072_.m_105269_(blockpos,
													blockHitResult.m_82434_());
											animateSwing();
											miningFlags[10][10][10] = DestroyState.STARTED;
										} else {
											mc.f_91072_.m_105283_(blockpos,
													blockHitResult.m_82434_());
											animateSwing();
										}
									} else if (switchTool) {
										int toolPos = searchforTool(player, blockState);
										selectSlot(toolPos);
									}
								}
							}
						}
						if (mc.f_91073_.m_46859_(blockpos)) {
							miningFlags[10][10][10] = DestroyState.FINISHED;
						}
						// SINGLE mode stops once every in-shape cell, including the centre, is
						// FINISHED.
						if (saveMining == SaveMiningModes.SINGLE) {
							boolean finishedLayer = true;
							outer: for (x = -xRange; x <= xRange; x++) {
								for (y = -yRange; y <= yRange; y++) {
									for (z = -zRange; z <= zRange; z++) {
										if (checkShape(x, y, z))
											if (miningFlags[x + 10][y + 10][z + 10] != DestroyState.FINISHED) {
												finishedLayer = false;
												break outer;
											}
									}
								}
							}
							if (finishedLayer) {
								mc.f_91074_.m_5661_(Component.m_237115_("automining.finished_layer"),
										true);
								keyDown = false;
							}
						}
					}
					break;
				case ENTITY:
					if (attack) {
						ItemStack tool = mc.f_91074_.m_21205_();
						// When the held item is not a sword and switching is on, the tick takes the
						// best sword (or stops with notool) without attacking.
						if (!(tool.m_41720_() instanceof SwordItem) && switchTool) {
							if (switchTool) {
								int currentSlot = mc.f_91074_.m_150109_().f_35977_;
								int newSlot = searchforSword(player);
								if (currentSlot == newSlot || !switchTool) {
									mc.f_91074_.m_5661_(Component.m_237115_("automining.notool"), true);
									keyDown = false;
									break;
								}
								selectSlot(newSlot);
							}
							break;
						}
						// A zero m_41776_() exempts the item from the wear check.
						if (tool.m_41776_() - 5 <= tool.m_41773_() && tool.m_41776_() != 0 && saveTool) {
							if (switchTool) {
								int currentSlot = mc.f_91074_.m_150109_().f_35977_;
								int newSlot = searchforSword(player);
								if (currentSlot == newSlot) {
									mc.f_91074_.m_5661_(Component.m_237115_("automining.notool"), true);
									keyDown = false;
									break;
								}
								selectSlot(newSlot);
							}
							break;
						}
						EntityHitResult entityHitResult = (EntityHitResult) mc.f_91077_;
						// An attack happens only when m_36403_ returns exactly 1.0. Its argument
						// is 0 for breakdelay 1 and -20 for breakdelay 3.
						if (this.player.m_36403_(-(breakdelay - 1) * 10f) == 1.0f) {
							mc.f_91072_.m_105223_(mc.f_91074_, entityHitResult.m_82443_());
							animateSwing();
						}
					} else {
						EntityHitResult entityHitResult = (EntityHitResult) mc.f_91077_;
						Entity entity = entityHitResult.m_82443_();
						if (entity instanceof LivingEntity) {
							mc.f_91074_.m_5661_(Component.m_237115_("automining.usesword"), true);
						}
					}
				// ENTITY falls through to this case, which only breaks.
				default:
					break;
				}
			}
		}
	}

	private boolean shouldBreak(ItemStack tool, BlockState blockState, float destroyspeed, boolean hasTool) {
		boolean canBreak = false;
		if (player.m_7500_()) {
			canBreak = true;
		}
		if (!hasTool && ClientProxy.miningOptions.isBreakNonToolBlocks() && !canBreak)
			canBreak = true;
		if (diggerItem != null && !canBreak) {
			if (diggerItem.isCorrectToolForDrops(tool, blockState) || ClientProxy.miningOptions.isSimple_mode())
				canBreak = true;
		}
		return canBreak;
	}

	/**
	 * Returns the current slot when no other slot holds a correct DiggerItem. It also updates
	 * diggerItem as a side effect.
	 */
	private int searchforTool(Player player, BlockState blockState) {
		NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
		int currentSlot = player.m_150109_().f_35977_;
		int diggerSlot = currentSlot;
		for (int i = 0; i < inventory.size(); i++) {
			if (i == currentSlot || inventory.get(i).m_41619_()
					|| !(inventory.get(i).m_41720_() instanceof DiggerItem)) {
				continue;
			}
			ItemStack itemStack = inventory.get(i);
			DiggerItem digger = (DiggerItem) itemStack.m_41720_();
			if (digger.isCorrectToolForDrops(itemStack, blockState)) {
				boolean takeCandidate = true;
				if (diggerItem != null) {
					if (diggerItem.isCorrectToolForDrops(itemStack, blockState)) {
						takeCandidate = false;
						ItemStack olditemStack = inventory.get(diggerSlot);
						float currentLvl = diggerItem.m_8102_(olditemStack, blockState);
						int currentEff = getEnchantmentLevel(olditemStack, "efficiency");
						if (olditemStack.m_41776_() - 5 - (2 * range + 1) * (2 * range + 1) <= olditemStack
								.m_41773_()) {
							// A worn current tool scores -1, so any correct candidate beats it.
							currentEff = -1;
							currentLvl = -1;
						}
						ItemStack newitemStack = inventory.get(i);
						int newEff = getEnchantmentLevel(newitemStack, "efficiency");
						float newLvl = digger.m_8102_(newitemStack, blockState);
						// A candidate wins when one score is strictly higher and the other is not
						// lower.
						if ((newEff > currentEff && newLvl >= currentLvl) || (newEff >= currentEff && newLvl > currentLvl)) {
							diggerItem = digger;
							diggerSlot = i;
						}
					}
				}
				if (takeCandidate) {
					diggerItem = digger;
					diggerSlot = i;
				}
			}
		}
		return diggerSlot;
	}

	/**
	 * Returns the current slot when no other sword is better. Callers treat that as "none found".
	 */
	private int searchforSword(Player player) {
		NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
		int currentSlot = player.m_150109_().f_35977_;
		int swordSlot = currentSlot;
		for (int i = 0; i < inventory.size(); i++) {
			if (i == currentSlot || inventory.get(i).m_41619_()
					|| !(inventory.get(i).m_41720_() instanceof SwordItem)) {
				continue;
			}
			ItemStack olditemStack = inventory.get(swordSlot);
			int currentLvl = getEnchantmentLevel(olditemStack, "sharpness");
			// A worn or non-sword current item scores -1, so a sword with sharpness 0 still
			// replaces it.
			if (olditemStack.m_41776_() - 5 <= olditemStack.m_41773_()
					|| !(olditemStack.m_41720_() instanceof SwordItem))
				currentLvl = -1;
			ItemStack newitemStack = inventory.get(i);
			int newLvl = getEnchantmentLevel(newitemStack, "sharpness");
			if (newLvl > currentLvl) {
				swordSlot = i;
			}
		}
		return swordSlot;
	}

	private int searchforFood(Player player) {
		NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
		int currentSlot = player.m_150109_().f_35977_;
		int foodSlot = currentSlot;
		for (int i = 0; i < inventory.size(); i++) {
			// Inedible items are skipped. Items.f_42436_ and f_42437_ are also skipped unless
			// isEpicFood is set.
			if (i == currentSlot || inventory.get(i).m_41619_() || !inventory.get(i).m_41720_().m_41472_() ||
					!(ClientProxy.miningOptions.isEpicFood() || ((inventory.get(i).m_41720_() != Items.f_42436_) && (inventory.get(i).m_41720_() != Items.f_42437_)))
					) {
				continue;
			}
			ItemStack food = inventory.get(i);
			int newLvl = food.getFoodProperties(player).m_38744_();
			ItemStack olditemStack = inventory.get(foodSlot);
			// A held item that is not food scores 0, so any food with a positive value wins.
			int currentLvl = 0;
			if(olditemStack.m_41614_())
				currentLvl = olditemStack.getFoodProperties(player).m_38744_();
			if (newLvl > currentLvl) {
				foodSlot = i;
			}
		}
		return foodSlot;
	}

	private void selectSlot(int nextSlot) {
		// -1 is ignored. Slots accepted by Inventory.m_36045_ are set directly; other slots go
		// through m_105206_.
		if (nextSlot != -1) {
			if (Inventory.m_36045_(nextSlot)) {
				player.m_150109_().f_35977_ = nextSlot;
			} else {
				mc.f_91072_.m_105206_(nextSlot);
			}
		}
	}

	private int getEnchantmentLevel(ItemStack itemStack, String enchantmentName) {
		int lvl = 0;
		// Each entry must be a compound holding a string "id", or the cast or the call throws. The
		// last matching entry wins.
		ListTag enchantments = itemStack.m_41785_();
		for (int j = 0; j < enchantments.size(); j++) {
			CompoundTag enchantment = (CompoundTag) enchantments.get(j);
			StringTag enchantString = (StringTag) enchantment.m_128423_("id");
			// String.matches treats the name as a regex, and both the bare and the
			// "minecraft:"-prefixed id match. Without a match, the result is 0.
			if (enchantString.m_7916_().matches(enchantmentName)
					|| enchantString.m_7916_().matches("minecraft:" + enchantmentName)) {
				// A level stored as neither IntTag nor ShortTag leaves lvl unchanged.
				if (enchantment.m_128423_("lvl") instanceof IntTag) {
					IntTag level = (IntTag) enchantment.m_128423_("lvl");
					lvl = level.m_7047_();
				}

				else if (enchantment.m_128423_("lvl") instanceof ShortTag) {
					ShortTag level = (ShortTag) enchantment.m_128423_("lvl");
					lvl = level.m_7047_();
				}
			}
		}
		return lvl;
	}

	private boolean checkShape(int x, int y, int z) {
		Icon shape = ClientProxy.miningOptions.getShape();
		switch (shape) {
		case Cross:
			// Cross accepts any cell lying on one of the three axis lines through the centre.
			if (x == 0 && y == 0 || (x == 0 && z == 0) || (y == 0 && z == 0))
				return true;
			break;
		case Hline:
			if (y == 0)
				return true;
			break;
		case Vline:
			if (x == 0 && z == 0)
				return true;
			break;
		case Circle:
			// Circle uses the unrounded range and a strict "<". With range 2.0, (1,1,0) gives 2
			// and is inside, while (2,0,0) gives 4 and is outside.
			if (x * x + y * y + z * z < ClientProxy.miningOptions.getMiningRange()
					* ClientProxy.miningOptions.getMiningRange())
				return true;
			break;
		case Square:
			return true;
		}
		return false;
	}

	private void animateSwing() {
		if (ClientProxy.miningOptions.isSwingTools())
			player.m_6674_(InteractionHand.MAIN_HAND);
	}

	// Every block is currently accepted for breaking
	private boolean checkBlock(BlockState blockState) {
		return true;
	}
}
